@file:OptIn(InternalResourceApi::class, ExperimentalResourceApi::class)

package briraren.composeapp.generated.resources

import kotlin.ByteArray
import kotlin.OptIn
import kotlin.String
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

private const val MD: String = "composeResources/briraren.composeapp.generated.resources/"

public object Res {
  /**
   * Reads the content of the resource file at the specified path and returns it as a byte array.
   *
   * Example: `val bytes = Res.readBytes("files/key.bin")`
   */
  @ExperimentalResourceApi
  public suspend fun readBytes(path: String): ByteArray = readResourceBytes(MD + path)

  /**
   * Returns the URI string of the resource file at the specified path.
   */
  @ExperimentalResourceApi
  public fun getUri(path: String): String = getResourceUri(MD + path)

  public object drawable

  public object string

  public object array

  public object plurals

  public object font
}
