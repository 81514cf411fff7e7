package com.jallenia.sign_utils.bean

/** EventBus event: the user came back from the sign-in screens. */
class SignBack
