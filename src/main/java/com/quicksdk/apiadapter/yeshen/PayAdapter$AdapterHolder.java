package com.quicksdk.apiadapter.yeshen;

/**
 * Holds the single PayAdapter that getInstance() returns.
 */
class PayAdapter$AdapterHolder {
   /**
    * This is built when getInstance() first loads the holder, and JVM class init builds it only
    * once.
    */
   static final PayAdapter INSTANCE = new PayAdapter();
}
