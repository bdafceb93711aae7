/*
 * Holds one ActionDispatcher, fixed at construction, so it can be passed around as a unit.
 */
package app.media;

public final class MediaHolder {
    public final ActionDispatcher media;

    public MediaHolder(ActionDispatcher media) {
        this.media = media;
    }
}
