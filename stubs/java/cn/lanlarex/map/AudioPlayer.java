// Stand-in for the navigation voice demo's audio player (not in the project and not served by any
// registry); not the real player, only what this project uses. A device: it plays nothing and
// records the file it was asked to play.
package cn.lanlarex.map;

/** Plays spoken prompts from files (stand-in: records the requests only). */
public class AudioPlayer {

    /** Told when playing starts, ends or fails. */
    public interface PlayerListener {

        void onPlayStart();

        void onPlayFinished();

        void onPlayError();
    }

    private final PlayerListener listener;
    private String lastPath;
    private boolean paused;
    private boolean stopped;

    public AudioPlayer(PlayerListener listener) {
        this.listener = listener;
    }

    public void play(String path) {
        this.lastPath = path;
        this.paused = false;
        this.stopped = false;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void stop() {
        stopped = true;
    }

    public void release() {
        stopped = true;
    }

    /** The file of the last play() call, or null. */
    public String getLastPath() {
        return lastPath;
    }

    public boolean isPaused() {
        return paused;
    }
}
