package com.quicksdk.apiadapter.yeshen;

/**
 * Holds the single UserAdapter that getInstance() returns.
 */
class UserAdapter$AdapterHolder {
   /**
    * This is created once, lazily, when the holder class is first loaded.
    */
   static final UserAdapter INSTANCE = new UserAdapter();
}
