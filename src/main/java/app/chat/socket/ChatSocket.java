/*
 * Keeps one Socket.IO chat connection, sends requests to the server and turns its replies into
 * local database writes and in-app broadcasts. connect only asks the REST API for the socket URL;
 * connectToServer opens a socket and, once it connects, asks for the chat configuration;
 * startListening attaches the handler that decrypts each "res" event and passes the JSON to
 * handleResponse. Every outgoing request is a JSON object with an event name under "en" and its
 * fields under "data", which sendPacket encrypts and emits on "req". The socket, the context and
 * the single instance are static, so all callers share one connection.
 */
package app.chat.socket;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.GlobalPreferences;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.fensaro.socket.roomDatabase.database.ChatDatabase;
import com.fensaro.webserviceConstant.MyApplication;

import io.socket.client.Socket;
import io.socket.client.IO;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.chat.socket.cipher.MessageCipher;
import app.chat.socket.data.repository.ChatDatabase2;
import app.storage.prefs.PrefsHelper;

public class ChatSocket {

    final static String logTag = "o";
    /**
     * Overwritten by every getInstance call, so it holds the context from the latest caller;
     * handleResponse passes it back into getInstance when handling "AMR".
     */
    private static Context context;
    /**
     * Shared by every method; it stays null until the first connectToServer call, and each later
     * call replaces it.
     */
    private static Socket socket;
    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built instance
     * to another thread.
     */
    private static volatile ChatSocket instance;

    /**
     * Throws once instance is set, so only the first construction, the one made through
     * getInstance, succeeds.
     */
    public ChatSocket() {

        //Prevent form the reflection api.
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
    }

    /**
     * Does nothing when there is no network, and no retry is scheduled here. Otherwise the request
     * is enqueued and its reply goes to SocketUrlCallback, which gets this instance.
     */
    private void fetchSocketUrl() {

        if (!CommonUtils.checkNetworkConnectivity(MyApplication.getAppContext())) {
            return;
        }

        ApiHelper.getApiInterface().getSocketURL().enqueue(new SocketUrlCallback(this));
    }

    /**
     * Runs from the "connect" listener in connectToServer and sends the session's iid; the reply
     * goes to ChatConfigCallback. Like fetchSocketUrl, it returns silently when offline.
     */
    private void fetchChatConfiguration() {

        if (!CommonUtils.checkNetworkConnectivity(MyApplication.getAppContext())) {
            return;
        }

        ApiHelper.getApiInterface().getChatConfiguration(AppUtils.UserSession.getIid()).enqueue(new ChatConfigCallback(this));
    }

    /**
     * Only starts the URL request, which is asynchronous, so a call made straight after this may
     * still see a null socket or the previous one.
     */
    public void connect() {
        fetchSocketUrl();
    }

    /**
     * Needs a socket that is already created, since it calls socket.on without a null check. Its
     * listeners attach to the current socket only, so it has to run again after each
     * connectToServer call.
     */
    public void startListening() {
        Log.i(logTag, "startSocketListening: Method is calling $$$$$$$$$$$$$$$$$$$");
        socket.on("res", (Object... args) -> {
            try {
                // The payload must be a String; any other type raises a ClassCastException, which
                // the catch below swallows.
                String receivedDataFromServer = (String) args[0];
                String decryptedData = MessageCipher.decrypt(receivedDataFromServer);

                Log.i(logTag, "startSocketListening: decryptedData >> " + decryptedData);

                JSONObject jobj;

                jobj = new JSONObject(decryptedData);
                handleResponse(jobj);

            } catch (Exception e) {
                // A bad or undecryptable message is only printed, and the listener stays
                // registered for the events that follow.
                e.printStackTrace();
            }

        });

        // This logs alongside the "disconnect" listener that connectToServer adds, so one
        // disconnect produces two log lines.
        socket.on("disconnect", (Object... args) -> Log.i(logTag, "startSocketListening: DISCONNECT EVENT >> Response >> " + args[0]));

        socket.on("ping", (Object... args) ->
                Log.i(logTag, socket.connected() + " startSocketListening: PING EVENT >> Response >> " + args.length));

    }

    /**
     * Updates the shared context and prepares PrefsHelper on every call, not only the first. The
     * handleResponse "CUR" case writes to PrefsHelper, which is why it must be ready before
     * replies arrive.
     */
    public static ChatSocket getInstance(Context context) {
        ChatSocket.context = context;
        PrefsHelper.init(MyApplication.getAppContext());
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building an instance; the second build would also throw in the constructor.
            synchronized (ChatSocket.class) {
                if (instance == null) {
                    instance = new ChatSocket();
                }
            }
        }
        return instance;
    }

    /**
     * When the socket is missing or not connected, the packet is dropped and only a new connect
     * starts, so the caller has to send it again once connected.
     */
    public void sendPacket(JSONObject socketPacket) {

        if (socket != null) {
            Log.i(logTag, "sendMessageToSocketIO: Is Socket Connected? >> " + socket.connected());
            Log.i(logTag, "sendMessageToSocketIO: Socket ID >> " + socket.id());
            if (socket.connected()) {
                // Only the encrypted string of the whole packet goes on the wire; the server's
                // replies come back the same way on "res".
                socket.emit("req", MessageCipher.encrypt(socketPacket.toString()));
            } else
                connect();
        } else
            connect();
    }

    // EVENTS
    public void disconnect() {

        // Acts only on a connected socket, so a socket that is still connecting is left as it is.
        // Any exception from the client is printed and ignored.
        try {
            if (socket != null && socket.connected()) {
                socket.disconnect();
                socket.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * handleResponse sends this for every "TCR" packet, before the message is stored.
     */
    public void sendMessageDelivered(String messageId) {
        try {
            JSONObject socketPacket = new JSONObject();
            socketPacket.put("en", "SMSD");     // (SMSD) means Send Message Delivered

            JSONObject jsonObjectInner = new JSONObject();
            jsonObjectInner.put("mid", messageId);

            socketPacket.put("data", jsonObjectInner);
            Log.i(logTag, "establishSocketConnection: Socket Packet >> " + socketPacket.toString());

            sendPacket(socketPacket);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The reply arrives as "GMSIR" and is sent on to the app under the broadcastAction_GMIR
     * action.
     */
    public void fetchMessageInfo(String messageId) {
        try {
            JSONObject socketPacket = new JSONObject();
            socketPacket.put("en", "GMSI");     // (GMSI) means get message status info

            JSONObject jsonObjectInner = new JSONObject();
            jsonObjectInner.put("mid", messageId);

            socketPacket.put("data", jsonObjectInner);
            Log.i(logTag, "fetchMessageInfoFromSocketIO: Socket Packet >> " + socketPacket.toString());

            sendPacket(socketPacket);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same shape as sendMessageDelivered; only the event name differs.
     */
    public void sendMessageSeen(String messageId) {
        try {
            JSONObject socketPacket = new JSONObject();
            socketPacket.put("en", "SMSS");     // (SMSS) means Send Message Seen

            JSONObject jsonObjectInner = new JSONObject();
            jsonObjectInner.put("mid", messageId);

            socketPacket.put("data", jsonObjectInner);
            Log.i(logTag, "establishSocketConnection: Socket Packet >> " + socketPacket.toString());

            sendPacket(socketPacket);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sent when the server asks with "GUD". It reads every field from the current user session at
     * send time, so it reflects whoever is logged in then.
     */
    public void sendUserDetails() {
        try {
            JSONObject socketPacket = new JSONObject();
            socketPacket.put("en", "GUDR");     // (GUDR) means Get User Details Response;

            JSONObject jsonObjectInner = new JSONObject();
            jsonObjectInner.put("dbid", AppUtils.UserSession.getDbId());
            jsonObjectInner.put("appid", AppUtils.UserSession.getAppId());
            jsonObjectInner.put("iui", AppUtils.UserSession.getIui());
            // A new GlobalPreferences is created on each call, so the token is read fresh for
            // every packet.
            jsonObjectInner.put("did", new GlobalPreferences().getFcmToken());
            jsonObjectInner.put("det", "android");
            jsonObjectInner.put("rid", AppUtils.UserSession.getRid());
            jsonObjectInner.put("srid", AppUtils.UserSession.getSrid());
            jsonObjectInner.put("yid", AppUtils.UserSession.getYid());
            jsonObjectInner.put("pp", AppUtils.UserSession.getPp());
            jsonObjectInner.put("un", AppUtils.UserSession.getUserName());
            jsonObjectInner.put("iid", AppUtils.UserSession.getIid());

            socketPacket.put("data", jsonObjectInner);
            Log.i(logTag, "establishSocketConnection: Socket Packet >> " + socketPacket.toString());

            sendPacket(socketPacket);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any existing socket is closed before a new one is made, so two sockets never stay open
     * together. Errors such as a malformed URL are printed, and socket keeps the last value set.
     */
    public void connectToServer(String socketUrl) {
        try {

            if (socket != null) {
                socket.disconnect();
                socket.close();
            }

            // forceNew gives this socket its own manager; a negative timeout means the client sets
            // no connect timer; with reconnection off, the only reconnect path is sendPacket
            // calling connect.
            IO.Options opts = new IO.Options();
            opts.forceNew = true;
            opts.timeout = -1L;
            opts.reconnection = false;

            socket = IO.socket(socketUrl, opts);
            // Each successful connection triggers a fresh chat configuration request.
            socket.on("connect", (Object... args) -> {
                Log.i(logTag, "call: OnConnection >> " + args);
                fetchChatConfiguration();
            });

            socket.on("disconnect", (Object... args) -> Log.i(logTag, "call: OnDisconnect >> " + args[0]));

            socket.on("connect_error", (Object... args) -> Log.i(logTag, "call: OnConnectionError >> " + args[0]));

            // The listener gets this instance, so timeout handling can call back into it.
            socket.on("connect_timeout", new ConnectionTimeoutListener(ChatSocket.this));

            socket.on("reconnect", (Object... args) -> Log.i(logTag, "call: OnReconnect >> " + args[0]));

            // Connecting is asynchronous; socket.connected() stays false until the "connect"
            // listener above fires.
            socket.connect();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Carries the first five fields of the "GUDR" packet. The server's "CUR" reply holds the
     * socket user id that handleResponse stores.
     */
    public void sendUserUpdate() {
        try {
            JSONObject socketPacket = new JSONObject();
            socketPacket.put("en", "CU");     // (CU) means User Update;

            JSONObject jsonObjectInner = new JSONObject();
            jsonObjectInner.put("dbid", AppUtils.UserSession.getDbId());
            jsonObjectInner.put("appid", AppUtils.UserSession.getAppId());
            jsonObjectInner.put("iui", AppUtils.UserSession.getIui());
            jsonObjectInner.put("did", new GlobalPreferences().getFcmToken());
            jsonObjectInner.put("det", "android");

            socketPacket.put("data", jsonObjectInner);
            Log.i(logTag, "establishSocketConnection: Socket Packet >> " + socketPacket.toString());

            sendPacket(socketPacket);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The server answers with "TMLR", which handleResponse hands to ChatDatabase2.
     */
    public void fetchTopicList(String topicId) {
        try {
            JSONObject socketPacket = new JSONObject();
            socketPacket.put("en", "TML");     // (TML) means Topic List

            JSONObject jsonObjectInner = new JSONObject();
            jsonObjectInner.put("tid", topicId);

            socketPacket.put("data", jsonObjectInner);
            Log.i(logTag, "fetchTopicListFromSocketIO: Socket Packet >> " + socketPacket.toString());

            sendPacket(socketPacket);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Carries only the user id; it goes through sendPacket like the others, so it is dropped when
     * the socket is not connected.
     */
    public void sendLogout(String userId) {
        try {
            JSONObject socketPacket = new JSONObject();
            socketPacket.put("en", "LOGOUT");

            JSONObject jsonObjectInner = new JSONObject();
            jsonObjectInner.put("uid", userId);

            socketPacket.put("data", jsonObjectInner);

            Log.i(logTag, "sendTypingStatusToSocketIO: Socket Packet >> " + socketPacket.toString());
            sendPacket(socketPacket);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches on the "en" field. Packets without "en", or with a name not listed, are ignored.
     * A missing or mistyped field throws, and the catch at the end ends the whole packet, so the
     * steps after the failure, including its broadcast, are skipped.
     */
    public void handleResponse(JSONObject jsonResponse) {
        try {

            if (jsonResponse.has("en")) {
                String eventName = jsonResponse.getString("en");
                Log.i(logTag, "doChatDataResponseOperation: received EVENT_NAME >> " + eventName);

                switch (eventName) {

                    // Tells app receivers that a topic was removed, with no payload beyond the
                    // flag.
                    case "RTR":
                        Intent intent = new Intent();
                        intent.setAction("broadcastAction_DTCLR");
                        intent.putExtra("isRemoved", true);
                        sendAppBroadcast(intent);
                        break;

                    // Reads data.tid with optString, which gives an empty string when it is
                    // absent, and asks for that topic's list; the "TMLR" reply updates the
                    // database.
                    case "AMR":
                        intent = new Intent();
                        intent.setAction("broadcastAction_DTCLR");

                        JSONObject jObj = jsonResponse.getJSONObject("data");
                        String topicId = jObj.optString("tid");
                        getInstance(context).fetchTopicList(topicId);
                        break;

                    case "RMR":
                        intent = new Intent();
                        intent.setAction("broadcastAction_DTCLR");
                        // Forwards the whole decrypted reply as a string, so receivers parse the
                        // same JSON that arrived here.
                        intent.putExtra("messagePacket", jsonResponse.toString());
                        sendAppBroadcast(intent);
                        break;

                    case "ETIR":
                        intent = new Intent();
                        intent.setAction("broadcastAction_ATR");
                        intent.putExtra("isFlag", "Edit");
                        sendAppBroadcast(intent);
                        break;

                    case "GMSIR":
                        intent = new Intent();
                        intent.setAction("broadcastAction_GMIR");
                        intent.putExtra("messagePacket", jsonResponse.toString());
                        sendAppBroadcast(intent);
                        break;

                    case "TITR":
                        intent = new Intent();
                        intent.setAction("broadcastAction_DTCLR");
                        intent.putExtra("messagePacket", jsonResponse.toString());
                        sendAppBroadcast(intent);
                        break;

                    case "TMLR":
                        // The database layer gets the full reply, not only its "data" part.
                        ChatDatabase2.getInstance().processTopicListResponse(jsonResponse);
                        break;

                    case "CUR":
                        // Stores data._id before broadcasting; if _id is missing, getString throws
                        // and neither the save nor the broadcast happens.
                        PrefsHelper.putString("socket_user_id", jsonResponse.getJSONObject("data").getString("_id"));
                        PrefsHelper.save();
                        intent = new Intent();
                        intent.setAction("broadcastAction_DTCLR");
                        intent.putExtra("messagePacket", jsonResponse.toString());
                        sendAppBroadcast(intent);
                        break;

                    case "DTCLR":

                        Log.i(logTag, "doChatDataResponseOperation: received DTCLR >> ");

                        // The database is updated before the broadcast, so receivers that read it
                        // after the broadcast see the new rows.
                        JSONObject jo = jsonResponse.getJSONObject("data");
                        ChatDatabase2.getInstance().processTopicChatList(jo);

                        intent = new Intent();
                        intent.setAction("broadcastAction_DTCLR");
                        intent.putExtra("messagePacket", jsonResponse.toString());
                        sendAppBroadcast(intent);
                        break;

                    case "DTCR":

                        Log.i(logTag, "doChatDataResponseOperation: received DTCR >> ");

                        // The intent is built here but sent only after the loop; an exception on
                        // any message stops both the remaining messages and the broadcast.
                        intent = new Intent();
                        intent.setAction("broadcastAction_DTCLR");
                        intent.putExtra("messagePacket", jsonResponse.toString());

                        JSONObject payload = jsonResponse.getJSONObject("data");
                        // mdata must be an array of objects; an element of another type makes the
                        // cast below throw.
                        JSONArray j_mdata = payload.getJSONArray("mdata");

                        String messageId = null;

                        for (int i = 0; i < j_mdata.length(); i++) {
                            JSONObject jsonInner1 = (JSONObject) j_mdata.get(i);
                            messageId = jsonInner1.getString("_id");
                            Log.i(logTag, i + "<<<DTCR>>> " + jsonInner1.toString());

                            // messages from other users: update when already stored, else insert
                            if (!jsonInner1.getString("from").contains(AppUtils.UserSession.getChatUserId())) {
                                // Looks up the server _id within the topic from tid; the final
                                // argument is passed as 1 in each lookup and write here.
                                String msg_id = ChatDatabase.getInstance().chattingMessageEntityModel().findMessageId(jsonInner1.optString("tid"), messageId, 1);
                                Log.i(logTag, i + "<<<DTCRMSG>>> " + messageId + " : " + msg_id);
                                // A row counts as stored only if the lookup gives a non-null value
                                // that is neither empty nor the text "null" in any case.
                                if (msg_id != null && !msg_id.toLowerCase().equalsIgnoreCase("null") && !msg_id.equalsIgnoreCase("")) {
                                    ChatDatabase2.getInstance().updateMessage(jsonInner1.optString("t_id"), jsonInner1.optString("cd"), jsonInner1.optString("from_un"), jsonInner1.optString("msg"), messageId, 1);
                                } else {
                                    // For a new message, tid fills two argument slots and from_un
                                    // fills two others.
                                    ChatDatabase2.getInstance().insertMessage(jsonInner1.optString("msg"),
                                            jsonInner1.optString("from"),
                                            jsonInner1.optString("tid"),
                                            jsonInner1.optInt("type"),
                                            jsonInner1.optString("cd"),
                                            jsonInner1.optString("tid"),
                                            jsonInner1.optString("from_un"),
                                            jsonInner1.optString("from_un"),
                                            jsonInner1.optString("to_un"),
                                            messageId, 1);
                                }

                            } else {
                                // own messages may also be stored under their temporary id
                                String msg_id = ChatDatabase.getInstance().chattingMessageEntityModel().findMessageId(jsonInner1.optString("tid"), messageId, 1);
                                Log.i(logTag, i + "<<<DTCRMSG>>> " + messageId + " : " + msg_id);
                                if (msg_id != null && !msg_id.toLowerCase().equalsIgnoreCase("null") && !msg_id.equalsIgnoreCase("")) {
                                    ChatDatabase2.getInstance().updateMessage(jsonInner1.optString("t_id"), jsonInner1.optString("cd"), jsonInner1.optString("from_un"), jsonInner1.optString("msg"), messageId, 1);
                                } else {
                                    // When the server id is not found, the message is searched by
                                    // its temporary t_id; a hit means it was stored locally under
                                    // that id, so it is updated rather than inserted a second
                                    // time.
                                    String t_id = ChatDatabase.getInstance().chattingMessageEntityModel().findMessageTimestamp(jsonInner1.optString("tid"), jsonInner1.optString("t_id"), 1);
                                    if (t_id != null && !t_id.toLowerCase().equalsIgnoreCase("null") && !t_id.equalsIgnoreCase("")) {
                                        ChatDatabase2.getInstance().updateMessage(jsonInner1.optString("t_id"), jsonInner1.optString("cd"), jsonInner1.optString("from_un"), jsonInner1.optString("msg"), messageId, 1);
                                    } else {
                                        ChatDatabase2.getInstance().insertMessage(jsonInner1.optString("msg"),
                                                jsonInner1.optString("from"),
                                                jsonInner1.optString("tid"),
                                                jsonInner1.optInt("type"),
                                                jsonInner1.optString("cd"),
                                                jsonInner1.optString("tid"),
                                                jsonInner1.optString("from_un"),
                                                jsonInner1.optString("from_un"),
                                                jsonInner1.optString("to_un"),
                                                messageId, 1);
                                    }
                                }
                            }
                        }

                        // One broadcast covers the whole page of messages, however many were
                        // stored or updated.
                        sendAppBroadcast(intent);
                        break;

                    case "ATR":
                        intent = new Intent();
                        intent.setAction("broadcastAction_ATR");
                        intent.putExtra("isFlag", "Add");
                        sendAppBroadcast(intent);
                        break;

                    case "TCR":

                        Log.i(logTag, "doChatDataResponseOperation: received TCR >> ");

                        // The message sits under data.gmd; its _id, held in the variable named
                        // typing, is the server message id used for the acknowledgement and all
                        // writes below.
                        JSONObject jsonObjector = jsonResponse.getJSONObject("data");
                        JSONObject jsonInnerTCR = jsonObjector.getJSONObject("gmd");

                        String typing = jsonInnerTCR.getString("_id");
                        Log.i(logTag, "doChatDataResponseOperation: received messageId >> " + typing);

                        Log.i(logTag, "doChatDataResponseOperation: received TempID >> " + jsonInnerTCR.optString("t_id"));

                        // The acknowledgement goes out for every "TCR", including the user's own
                        // messages, before any database write.
                        sendMessageDelivered(typing);                                                           // SEND 'MESSAGE DELIVERED' PACKET

                        Log.i(logTag, "<<<TCR>>> " + jsonInnerTCR.toString());

                        // contains is a substring test: with a chat user id of "12", a sender of
                        // "123" also takes the own-message branch.
                        if (!jsonInnerTCR.getString("from").contains(AppUtils.UserSession.getChatUserId())) {
                            Log.i(logTag, "<<<TCR>>> TRUE");

                            String msg_id = ChatDatabase.getInstance().chattingMessageEntityModel().findMessageId(jsonInnerTCR.optString("tid"), typing, 1);
                            // Only a null result counts as absent here, unlike the "DTCR" check;
                            // an empty or "null" string leads to the update path.
                            if (msg_id == null) {
                                ChatDatabase2.getInstance().insertNewMessage(jsonInnerTCR.optString("msg"),
                                        jsonInnerTCR.optInt("type"),
                                        jsonInnerTCR.optString("from"),
                                        jsonInnerTCR.optString("tid"),
                                        jsonInnerTCR.optString("cd"),
                                        jsonInnerTCR.optString("t_id"),
                                        jsonInnerTCR.optString("from_un"),
                                        jsonInnerTCR.optString("from_un"),
                                        jsonInnerTCR.optString("to_un"),
                                        typing, 1);
                            } else {
                                ChatDatabase2.getInstance().updateMessage(jsonInnerTCR.optString("t_id"), jsonInnerTCR.optString("cd"), jsonInnerTCR.optString("from_un"), jsonInnerTCR.optString("msg"), typing, 1);
                            }

                        } else {
                            Log.i(logTag, "<<<TCR>>> FALSE");
                            // Own messages skip the lookup and are always sent to updateMessage,
                            // with the temporary t_id and the server id.
                            ChatDatabase2.getInstance().updateMessage(jsonInnerTCR.optString("t_id"), jsonInnerTCR.optString("cd"), jsonInnerTCR.optString("from_un"), jsonInnerTCR.optString("msg"), typing, 1);
                        }

                        intent = new Intent();
                        intent.setAction("broadcastAction_DTCLR");
                        intent.putExtra("messagePacket", jsonResponse.toString());
                        sendAppBroadcast(intent);
                        break;

                    case "GUD":
                        // The server requests user details, and the reply is sent straight back as
                        // a "GUDR" packet.
                        sendUserDetails();
                        break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Limiting the intent to this app's package means only this app's receivers get the broadcast.
     */
    private void sendAppBroadcast(Intent intent) {
        Context appContext = MyApplication.getAppContext();
        intent.setPackage(appContext.getPackageName());
        appContext.sendBroadcast(intent);
    }

    /**
     * Requests one page of a topic's messages; the server answers with "DTCR", which
     * handleResponse stores message by message.
     */
    public void fetchTopicMessages(String topicId, String chatDate, int pageNumber) {
        // (DTC) means Fetch Topic Chat

        try {
            JSONObject socketPacket = new JSONObject();
            socketPacket.put("en", "DTC");

            JSONObject jsonObjectInner = new JSONObject();
            jsonObjectInner.put("tid", topicId);
            jsonObjectInner.put("cd", chatDate);
            jsonObjectInner.put("page", pageNumber);

            socketPacket.put("data", jsonObjectInner);
            Log.i(logTag, "fetchChatMessageOfParticularTopic: Socket Packet >> " + socketPacket.toString());

            sendPacket(socketPacket);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the ids in order into a JSON array under "jtids"; an empty list sends an empty array,
     * and a null list throws, which the catch prints.
     */
    public void fetchTopicsByIds(ArrayList<String> topicIds) {
        try {
            JSONObject socketPacket = new JSONObject();
            socketPacket.put("en", "DTCL");

            JSONObject jsonObjectInner = new JSONObject();
            JSONArray array = new JSONArray();
            for (int i = 0; i < topicIds.size(); i++) {
                array.put(topicIds.get(i));
            }
            jsonObjectInner.put("jtids", array);

            socketPacket.put("data", jsonObjectInner);
            Log.i(logTag, "fetchTopicListFromSocketIO: Socket Packet >> " + socketPacket.toString());

            sendPacket(socketPacket);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //typing
    public void sendTypingStatus(String topicId, String userId, String username, int status) {

        try {                  // (TIT) means Typing Status;
            // The status int is sent unchanged under "st"; this method gives its values no
            // meaning.
            JSONObject socketPacket = new JSONObject();
            socketPacket.put("en", "TIT");
            JSONObject jsonObjectInner = new JSONObject();
            jsonObjectInner.put("tid", topicId);
            jsonObjectInner.put("uid", userId);
            jsonObjectInner.put("un", username);
            jsonObjectInner.put("st", status);
            socketPacket.put("data", jsonObjectInner);

            Log.i(logTag, "sendTypingStatusToSocketIO: Socket Packet >> " + socketPacket.toString());
            sendPacket(socketPacket);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * By position, the type argument goes out as "tid" and the topic int as "type"; Tid is the
     * temporary id that a later "TCR" reply carries back as t_id.
     */
    public void createTopic(String message, String type, int topic, String Tid) {
        try {
            JSONObject socketPacket = new JSONObject();
            socketPacket.put("en", "TC");

            JSONObject jsonObjectInner = new JSONObject();
            jsonObjectInner.put("tid", type);
            jsonObjectInner.put("msg", message);
            jsonObjectInner.put("type", topic);
            jsonObjectInner.put("t_id", Tid);
            jsonObjectInner.put("frw", 0);
            // tag is the two-character string "[]", not a JSON array, and frw is always 0.
            jsonObjectInner.put("tag", "[]");
            socketPacket.put("data", jsonObjectInner);
            Log.i(logTag, "createNewTopicInSocketIO: Socket Packet >> " + socketPacket.toString());
            sendPacket(socketPacket);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the user ids as a JSON array of numbers under "mid", keeping the list order.
     */
    public void addMembers(String topicId, ArrayList<Integer> userIds) {

        try {
            JSONObject socketPacket = new JSONObject();
            socketPacket.put("en", "AM");

            JSONObject jsonObjectInner = new JSONObject();
            jsonObjectInner.put("tid", topicId);

            JSONArray array = new JSONArray();
            for (int i = 0; i < userIds.size(); i++) {
                array.put(userIds.get(i));
            }
            jsonObjectInner.put("mid", array);
            socketPacket.put("data", jsonObjectInner);

            Log.i(logTag, "addMemberIntoParticularTopic: Socket Packet >> " + socketPacket.toString());
            sendPacket(socketPacket);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Unlike addMembers, "mid" here is a single string, not an array.
     */
    public void removeMember(String topicId, String userId) {

        try {
            JSONObject socketPacket = new JSONObject();
            socketPacket.put("en", "RM");

            JSONObject jsonObjectInner = new JSONObject();
            jsonObjectInner.put("tid", topicId);
            jsonObjectInner.put("mid", userId);

            socketPacket.put("data", jsonObjectInner);
            Log.i(logTag, "addMemberIntoParticularTopic: Socket Packet >> " + socketPacket.toString());

            sendPacket(socketPacket);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The member ids go as a numeric array under "mem", with the topic name and the category int.
     */
    public void createGroupTopic(String topicName, int privateCategory, ArrayList<Integer> members) {

        try {
            JSONObject socketPacket = new JSONObject();
            socketPacket.put("en", "AT");

            JSONObject jsonObjectInner = new JSONObject();
            jsonObjectInner.put("tn", topicName);
            jsonObjectInner.put("tcategory", privateCategory);

            JSONArray array = new JSONArray();
            for (int i = 0; i < members.size(); i++) {
                array.put(members.get(i));
            }
            jsonObjectInner.put("mem", array);

            socketPacket.put("data", jsonObjectInner);

            Log.i(logTag, "createNewTopicInSocketIO: Socket Packet >> " + socketPacket.toString());
            sendPacket(socketPacket);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses the same "tn" and "tcategory" keys as createGroupTopic, plus the id of the topic to
     * change.
     */
    public void editTopicInfo(String topicId, String topicName, int privateCategory) {

        try {
            JSONObject socketPacket = new JSONObject();
            socketPacket.put("en", "ETI");

            JSONObject jsonObjectInner = new JSONObject();
            jsonObjectInner.put("tn", topicName);
            jsonObjectInner.put("tid", topicId);
            jsonObjectInner.put("tcategory", privateCategory);

            socketPacket.put("data", jsonObjectInner);
            Log.i(logTag, "createNewTopicInSocketIO: Socket Packet >> " + socketPacket.toString());

            sendPacket(socketPacket);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
