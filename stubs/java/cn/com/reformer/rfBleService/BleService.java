// Stand-in for the BLE door-lock SDK in package cn.com.reformer.rfBleService; not the real SDK,
// only the members this project uses.
package cn.com.reformer.rfBleService;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Bound service handing out the lock key object. The stand-in has no radio: scanning finds no
 * locks, and lock commands are recorded but never reach a lock, so no completion arrives unless a
 * test calls answer.
 */
public class BleService extends Service {

    private final LocalBinder binder = new LocalBinder();
    private final RfBleKey rfBleKey = new RfBleKey();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public RfBleKey getRfBleKey() {
        return rfBleKey;
    }

    public class LocalBinder extends Binder {
        public BleService getService() {
            return BleService.this;
        }
    }

    public interface OnBleDevListChangeListener {
        void onNewBleDev(BleDevContext device);

        void onUpdateBleDev(BleDevContext device);
    }

    public static class RfBleKey {

        /** What this key was asked to do, in order (for inspection). */
        public final List<String> requests = new ArrayList<>();

        private final ArrayList<BleDevContext> discoveredDevices = new ArrayList<>();
        private OnCompletedListener onCompletedListener;
        private OnBleDevListChangeListener onBleDevListChangeListener;
        private boolean scanning;

        /** Starts scanning for locks. */
        public void init(byte[] key) {
            scanning = true;
            requests.add("init");
        }

        /** Stops scanning and forgets the discovered locks. */
        public void free() {
            scanning = false;
            discoveredDevices.clear();
            requests.add("free");
        }

        public ArrayList<BleDevContext> getDiscoveredDevices() {
            return discoveredDevices;
        }

        public void setOnCompletedListener(OnCompletedListener listener) {
            this.onCompletedListener = listener;
        }

        public void setOnBleDevListChangeListener(OnBleDevListChangeListener listener) {
            this.onBleDevListChangeListener = listener;
        }

        /** Asks the lock with this id to open; returns non-zero because no lock is in reach. */
        public int openDoor(byte[] mac, int outTime, String key) {
            requests.add("openDoor " + Arrays.toString(mac) + " " + outTime);
            return -1;
        }

        /** Test hook: a lock comes in range; while scanning, the scan reports it as a new device. */
        public void comeInRange(BleDevContext device) {
            discoveredDevices.add(device);
            if (scanning && onBleDevListChangeListener != null) {
                onBleDevListChangeListener.onNewBleDev(device);
            }
        }

        /** Test hook: the lock with this id answers the last command (0 opened); only a test's call answers. */
        public void answer(byte[] lockId, int result) {
            onCompletedListener.OnCompleted(lockId, result, 0);
        }

        /** Asks the cupboard controller with this id to open the given floor; not sent, see openDoor. */
        public int ctrlTK(byte[] mac, String phone, String key, Integer floor) {
            requests.add("ctrlTK " + Arrays.toString(mac) + " " + floor);
            return -1;
        }
    }
}
