/*
 * Lists the kinds of media an album search can ask for: images only, videos only, or both
 * together.
 */
package tw.gov.evneZo.android.ui.album.object;

public enum AlbumSearchType {
    Image,
    Video,
    ImageAndVideo
}
