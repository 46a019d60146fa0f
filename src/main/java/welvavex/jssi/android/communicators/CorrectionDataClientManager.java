/*
 * Keeps one correction-data client per RTK survey and streams bytes from a TCP server into that
 * survey's link parameter while the survey runs. prepareCorrectionDataClient creates or updates a
 * client and registers it as the survey's state listener, after which state changes drive it.
 * Running opens the socket and starts a reader thread, Ending stops the reader and closes the
 * socket, and NotRunning unregisters the client and removes it from the map. A one-permit
 * semaphore lets the Ending handler wait until the reader loop has exited before it closes the
 * socket.
 */
package welvavex.jssi.android.communicators;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.HashMap;
import java.util.concurrent.Semaphore;

import welvavex.jssi.interfaces.gnss.rtk.ILinkParameterExternalCorrectionDataSettings;
import welvavex.jssi.interfaces.gnss.rtk.ISsiRTKSurvey;
import welvavex.jssi.interfaces.gnss.rtk.ISurveyStateListener;
import welvavex.jssi.interfaces.gnss.rtk.SurveyState;
import welvavex.jssi.interfaces.gnss.rtk.SurveyStateChangedEvent;

public class CorrectionDataClientManager {

    public class CorrectionDataClient implements ISurveyStateListener {
        private String server;
        private int port;
        private ISsiRTKSurvey rtkSurvey;
        private ILinkParameterExternalCorrectionDataSettings linkParameter;
        private InputStream input;
        private Socket socket;
        /**
         * Written by the state handler and read by the reader thread, hence volatile; clearing it
         * makes the read loop stop on its next pass.
         */
        private volatile boolean connected;
        /**
         * Drained to zero when a reader starts and released when its loop ends, so the acquire in
         * the Ending branch blocks until the reader has stopped.
         */
        private Semaphore semaphore = new Semaphore(1);

        /**
         * Detaches from the survey and drops the manager's entry, so getCorrectionDataClient
         * returns null until prepare is called again.
         */
        private void unregisterSelf() {
            rtkSurvey.removeSurveyStateListener(this);
            CorrectionDataClientManager.this.correctionDataClients.remove(this.rtkSurvey);
        }

        /**
         * Polls available() instead of blocking in read, taking at most 1024 bytes per pass and
         * spinning while none are waiting. Example: 3000 waiting bytes are forwarded as 1024, 1024
         * and 952 over three passes.
         */
        private void readCorrectionLoop() {
            byte[] buffer = new byte[1024];
            while (this.connected) {
                try {
                    int availableBytes = this.input.available();
                    if (availableBytes > 1024)
                        availableBytes = 1024;
                    if (availableBytes == 0)
                        continue;
                    int receivedBytes = this.input.read(buffer, 0, availableBytes);
                    // Data is forwarded only while the survey is Running; any other state, or any
                    // exception, ends the loop.
                    if (this.rtkSurvey.getSurveyState() == SurveyState.Running)
                        linkParameter.inputCorrectionData(buffer, receivedBytes);
                    else
                        break;
                } catch (Exception e) {
                    break;
                }
            }
            // Reached however the loop ends, releasing the permit that the Ending handler waits
            // for.
            semaphore.release();
        }
        /** Properties **/
        /**
         * @return the port
         */
        public int getPort() {
            return port;
        }
        /**
         * @return the rtkSurvey
         */
        public ISsiRTKSurvey getRtkSurvey() {
            return rtkSurvey;
        }
        /**
         * @return the server
         */
        public String getServer() {
            return server;
        }
        /**
         * @param port
         *            the port to set
         */
        public void setPort(int port) {
            this.port = port;
        }
        /**
         * @param rtkSurvey
         *            the rtkSurvey to set
         */
        public void setRtkSurvey(ISsiRTKSurvey rtkSurvey) {
            // Detaches from any previous survey so the client listens to only one; re-preparing
            // the same survey removes and then re-adds this listener, and a null argument throws
            // NullPointerException at the add call.
            if (this.rtkSurvey != null) {
                this.rtkSurvey.removeSurveyStateListener(this);
            }
            this.rtkSurvey = rtkSurvey;
            this.rtkSurvey.addSurveyStateListener(this);
        }
        /**
         * @param server
         *            the server to set
         */
        public void setServer(String server) {
            this.server = server;
        }
        public void setLinkParameter(ILinkParameterExternalCorrectionDataSettings linkParameter) {
            this.linkParameter = linkParameter;
        }
        /* (non-Javadoc)
         * @see welvavex.jssi.interfaces.gnss.rtk.ISurveyStateListener#onSurveyStateChanged(welvavex.jssi.interfaces.gnss.rtk.SurveyStateChangedEvent)
         */
        @Override
        public void onSurveyStateChanged(SurveyStateChangedEvent event) {
            // Unregistering runs on a separate thread, not inside this callback.
            if (event.getSurveyState() == SurveyState.NotRunning) {
                new Thread(new Runnable() {
                    public void run() {
                        unregisterSelf();
                    }
                }).start();
            } else if (event.getSurveyState() == SurveyState.Ending) {
                try {
                    // connected is cleared before acquire so the reader exits and releases; only
                    // then is the socket closed. Exceptions are ignored and the reference is
                    // dropped either way.
                    if (this.connected && this.socket != null) {
                        this.connected = false;
                        this.semaphore.acquire();
                        this.socket.close();
                    } else if (this.socket!= null)
                        this.socket.close();
                } catch (Exception e) {
                }
                this.socket = null;
            } else if (event.getSurveyState() == SurveyState.Running) {
                try 
                {
                    // Connects on the thread that delivers the event; on IOException the trace is
                    // printed, connected stays unchanged and no reader starts.
                    this.socket = new Socket(server, port);
                    this.input = this.socket.getInputStream();
                    this.connected = true;
                    // Resets the permits to zero so the next Ending waits for this reader's
                    // release.
                    this.semaphore.drainPermits();
                    Thread t = 	new Thread(null, new Runnable() {
                            public void run() {
                                readCorrectionLoop();
                            }
                        }, "CorrectionDataClientThread");
                    t.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private CorrectionDataClientManager() { }

    private static CorrectionDataClientManager instance;

    /**
     * Creates the single manager on the first call and returns that same instance afterwards.
     */
    public static CorrectionDataClientManager getInstance() {
        if (CorrectionDataClientManager.instance == null) {
            CorrectionDataClientManager.instance = new CorrectionDataClientManager();
        }

        return CorrectionDataClientManager.instance;
    }

    /**
     * Keyed by the survey object, so lookups rely on that object's equals and hashCode.
     */
    private HashMap<ISsiRTKSurvey, CorrectionDataClient> correctionDataClients = new HashMap<ISsiRTKSurvey, CorrectionDataClient>();

    public CorrectionDataClient getCorrectionDataClient(ISsiRTKSurvey rtkSurvey)
    {
        return this.correctionDataClients.get(rtkSurvey);
    }

    /**
     * Reuses the client already mapped to this survey or creates one; either way all four settings
     * are overwritten. Server and port are read only when a Running event connects, so changes
     * take effect on the next run.
     */
    public void prepareCorrectionDataClient(ISsiRTKSurvey rtkSurvey, ILinkParameterExternalCorrectionDataSettings linkParameter, String ntrip_host, int ntrip_port) {
        CorrectionDataClient dataClient = this.correctionDataClients.get(rtkSurvey);
        if (dataClient == null) {
            dataClient = new CorrectionDataClient();
            this.correctionDataClients.put(rtkSurvey, dataClient);
        }

        // assign/overwrite all parameters
        dataClient.setRtkSurvey(rtkSurvey);
        dataClient.setLinkParameter(linkParameter);
        dataClient.setServer(ntrip_host);
        dataClient.setPort(ntrip_port);
    }
}
