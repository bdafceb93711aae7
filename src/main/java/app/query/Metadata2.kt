/*
 * Pairs a recording method with an id and prints itself as Metadata.
 */
package app.query

public data class Metadata2(
  public val recordingMethod: RecordingMethod,
  public val id: String,
) {
  override fun toString(): String = "Metadata(recordingMethod=$recordingMethod, id=$id)"
}
