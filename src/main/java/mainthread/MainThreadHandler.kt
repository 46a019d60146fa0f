package mainthread

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/**
 * Context bound to the main looper, or null when it could not be created.
 */
private val mainDispatcher: HandlerDispatcher? = runCatching {
  // Any failure while building the handler leaves the dispatcher null instead of throwing.
  HandlerContext(createMainHandler(Looper.getMainLooper()))
}.getOrNull()

@Volatile
private var choreographer: Choreographer? = null

// Creates an asynchronous handler, preferring Handler.createAsync where available
@SuppressLint("NewApi")
fun createMainHandler(looper: Looper): Handler {
  when {
    // createAsync exists from API 28. It is called by reflection on a null receiver because it is
    // static.
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
      val res = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
        .invoke(null, looper) ?: throw NullPointerException(
        ("null cannot be cast to non-null type android.os.Handler")
      )
      return res as Handler
    }
    else -> {
      // Below API 28, the (Looper, Callback, Boolean) constructor is looked up by reflection.
      val constructor = try {
        Handler::class.java.getDeclaredConstructor(
          Looper::class.java,
          Handler.Callback::class.java,
          Boolean::class.javaPrimitiveType
        )
      } catch (e: NoSuchMethodException) {
        // Hidden constructor absent, fall back to a plain handler
        return Handler(looper)
      }
      // The final true asks for an asynchronous handler, matching createAsync.
      return constructor.newInstance(looper, null, true)
    }
  }
}
