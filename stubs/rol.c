/* Stand-in for the native game, librol.so: the JNI functions of the native methods that
   RayOfLife calls; each logs its call under tag "rol" through android.util.Log. */
#include <jni.h>
#include <stdio.h>

static void logi(JNIEnv *env, const char *msg) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "rol"), (*env)->NewStringUTF(env, msg));
}

JNIEXPORT void JNICALL Java_com_galsara_games_rol_RayOfLife_hardwareButtonHit(JNIEnv *env, jclass cls, jint rolKeyCode) {
	char msg[32];
	snprintf(msg, sizeof msg, "hardwareButtonHit %d", rolKeyCode);
	logi(env, msg);
}

JNIEXPORT void JNICALL Java_com_galsara_games_rol_RayOfLife_resetViewAfterPurchase(JNIEnv *env, jclass cls) {
	logi(env, "resetViewAfterPurchase");
}
