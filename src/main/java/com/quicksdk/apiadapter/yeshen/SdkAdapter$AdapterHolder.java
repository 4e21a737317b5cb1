package com.quicksdk.apiadapter.yeshen;

/**
 * Holds the single SdkAdapter that getInstance() returns.
 */
class SdkAdapter$AdapterHolder {
   /**
    * This is built when getInstance() first loads the holder, and JVM class init builds it only
    * once.
    */
   static final SdkAdapter INSTANCE = new SdkAdapter();
}
