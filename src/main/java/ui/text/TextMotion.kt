/*
 * Pairs an integer kind with an animated flag. The constructor is private, so instances come only
 * from the companion, where the static instance is public and the animated one is private.
 * Equality and hashing compare both fields through the TextMotionKind helpers.
 */
package ui.text

class TextMotion private constructor(
    val kind: Int, val animated: Boolean) {


  companion object {

    val staticMotion = TextMotion(TextMotionKind.staticKind,
                                  animated = false)
    private val animatedMotion =
            TextMotion(TextMotionKind.animatedKind,
                       animated = true)
  }
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
        if (other !is TextMotion) return false

        return TextMotionKind.same(kind, other.kind) &&
               animated == other.animated
    }

   /**
    * For staticMotion on the JVM this gives 2 * 31 + 1237 (false.hashCode()) = 1299.
    */
   override fun hashCode(): Int {
       return TextMotionKind.hash(kind) * 31 + animated.hashCode()
   }

   override fun toString(): String {
     // The when branches compare with equals, so an instance gets a name only if it equals one of
     // the two companion instances; anything else prints "Invalid".
     return (when(this) {
        staticMotion -> "TextMotion.Static"
        animatedMotion -> "TextMotion.Animated"
        else -> "Invalid"
     })
    }
  
  abstract class TextMotionKind {

    companion object {

      private inline fun of(value: Int) = value
      inline fun same(a: Int, b: Int) = a == b
      inline fun hash(kind: Int) = kind.hashCode()

      val staticKind = of(2)
      val animatedKind = of(1)
      val noneKind = of(3)
    }
  }
}
