package auth

enum class
SignInProvider (val code: Int) {

  Apple(5),
  Google(6),
  Other(-1);

  fun isGoogle(): Boolean {
    return this === Google
  }

  // Other, code -1, is the only unsupported provider.
  fun isSupported(): Boolean {
    return listOf(Apple, Google).contains(this)
  }

  companion object {

      /**
       *    Convert given [code] to the matching sign-in provider. Returned value will
       *    be equal to [SignInProvider.Other] if [code] is unrecognizable.
       */
      fun fromCode(code: Int) = values().find { it.code == code } ?: Other
  }
}
