package app.common.data.config;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the mode chosen in the mode dialog for the life of the process.
 */
public final class ModeStore {

    public enum Mode { READ, VIDEO }

    public interface ModeCallback {
        void onModeReady(Mode mode);
    }

    private static ModeStore instance;

    private Mode mode;
    private final List<ModeCallback> waiting = new ArrayList<>();

    public static ModeStore getInstance() {
        if (instance == null) {
            instance = new ModeStore();
        }
        return instance;
    }

    public boolean isModeSelected() {
        return mode != null;
    }

    public void setDefaultMode() {
        setMode(Mode.READ);
    }

    /**
     * Stores the mode and runs the callbacks that were waiting for one.
     */
    public void setMode(Mode mode) {
        this.mode = mode;
        List<ModeCallback> ready = new ArrayList<>(waiting);
        waiting.clear();
        for (ModeCallback callback : ready) {
            callback.onModeReady(mode);
        }
    }

    /**
     * Runs the callback at once when a mode is set, otherwise when one is set later.
     */
    public void whenModeReady(ModeCallback callback) {
        if (mode != null) {
            callback.onModeReady(mode);
        } else {
            waiting.add(callback);
        }
    }
}
