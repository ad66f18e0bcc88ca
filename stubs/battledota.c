/* Stand-in for libbattledota, the Cocos2d-x C++ game: SdkCallbackJni's natives only. */
#include <jni.h>
#include <stdio.h>

#define NATIVE(m) JNIEXPORT void JNICALL Java_com_ixderix_BattleDota_uc_SdkCallbackJni_##m(JNIEnv *env, jclass c)
#define PRINTS_NAME(m) NATIVE(m) { fputs(#m "\n", stderr); }
PRINTS_NAME(loginSuccessUC)
PRINTS_NAME(loginFailUC)
PRINTS_NAME(paySuccessUC)
PRINTS_NAME(payFailUC)

NATIVE(exitGameSuccessUC)
{
	jclass game = (*env)->FindClass(env, "com/ixderix/BattleDota/uc/BattleDota");
	jobject activity = (*env)->CallStaticObjectMethod(env, game, (*env)->GetStaticMethodID(env, game, "getInstance", "()Lcom/ixderix/BattleDota/uc/BattleDota;"));
	(*env)->CallVoidMethod(env, activity, (*env)->GetMethodID(env, game, "finish", "()V"));
}
