// Stand-in for the navigation voice demo's audio player (not in the project and not served by any
// registry); not the real player, only what this project uses. A device: it plays nothing.
package cn.lanlarex.map;

/** Plays spoken prompts from files (stand-in: plays nothing). */
public class AudioPlayer {

    /** Told when playing starts, ends or fails. */
    public interface PlayerListener {

        void onPlayStart();

        void onPlayFinished();

        void onPlayError();
    }

    private final PlayerListener listener;

    public AudioPlayer(PlayerListener listener) {
        this.listener = listener;
    }

    public void play(String path) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void stop() {
    }

    public void release() {
    }
}
