/*
 * Keeps one Socket.IO connection for chat. Packets are JSON objects that MessageCipher encrypts;
 * they are sent on the "req" event and received on "res". Builder collects the URL and the
 * lifecycle listeners, and the private constructor creates the socket with them and connects it.
 * Incoming packets are handled only after startListening is called. establishConnection sends the
 * "CU" registration packet built from the user session. handleEvent routes each decoded packet by
 * its "en" code to a preference write, a database call or an in-app broadcast.
 */
package app.chat.socket;

import android.content.Intent;
import android.util.Log;

import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.Utils.GlobalPreferences;
import com.fensaro.webserviceConstant.MyApplication;

import app.chat.socket.cipher.MessageCipher;
import app.chat.socket.data.repository.ChatDatabase2;
import app.storage.prefs.PrefsHelper;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketClient {

	public Socket socket;

	private static final String TAG = SocketClient.class.getSimpleName();

	private DatabaseUtils helper;

	/**
	 * One Builder shared across getBuilder calls, so values set for an earlier build stay set for
	 * later ones unless overwritten.
	 */
	static Builder builder;

	public static Builder getBuilder() {
		if (builder == null)
			builder = new Builder();
		return builder;
	}

	/**
	 * Adds listeners on top of the ones the constructor registered, so "disconnect" then has two
	 * listeners and both run. Calling this twice registers every handler twice, and each "res"
	 * packet is then handled twice.
	 */
	public void startListening() {
		Log.i(TAG, "startSocketListening: Method is calling $$$$$$$$$$$$$$$$$$$");

		socket.on("res", RES -> {

			Log.i(TAG, "startSocketListening: Response >> " + RES[0]);
			try {

				// The first event argument must be the encrypted string. A failed cast, decrypt or
				// JSON parse is caught and printed, and the packet is dropped.
				String decryptedData = MessageCipher.decrypt((String) RES[0]);
				Log.i(TAG, "startSocketListening: decryptedData >> " + decryptedData);
				JSONObject jsonObject = new JSONObject(decryptedData);
				handleEvent(jsonObject);
			} catch (Exception e) {
				e.printStackTrace();
			}
		});

		socket.on("disconnect", res -> {

			Log.i(TAG, "startSocketListening: DISCONNECT EVENT >> Response >> " + res);
		});

		socket.on("ping", res -> {
			Log.i(TAG, "startSocketListening: PING EVENT >> Response >> " + res);

		});

		socket.on("pong", res -> {
		});

	}

	/**
	 * forceNew gives this client its own connection rather than a shared one. The listeners are
	 * attached before connect() so that an early "connect" event is not missed.
	 */
	private SocketClient(Builder builder) {

		try {
			IO.Options options = new IO.Options();
			options.forceNew = true;
			options.timeout = -1;
			options.reconnection = true;

			socket = IO.socket(builder.url, options);

			socket.on("connect", builder.onConnect);

			socket.on("disconnect", builder.onDisconnect);

			socket.on("connect_error", builder.onConnectError);

			socket.on("connect_timeout", builder.onConnectTimeout);

			socket.on("reconnect", builder.onReconnect);

			socket.connect();

			helper = new DatabaseUtils();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Serializes the object to a string, encrypts it, then emits it on "req", the outgoing
	 * counterpart of "res".
	 */
	public void sendMessage(JSONObject object) {

		Log.i(TAG, "sendMessageToSocketIO: Socket Connection >> " + socket.connected());
		Log.i(TAG, "sendMessageToSocketIO: Socket ID >> " + socket.id());
		socket.emit("req", MessageCipher.encrypt(object.toString()));
		Log.i(TAG, "sendMessageToSocketIO: Socket Connection >> " + socket.connected());
		
	}

	/**
	 * Packets without an "en" key return at once. Codes not listed below and "GUDR" do nothing.
	 */
	public void handleEvent(JSONObject jsonObject) {
		try {

			//Checking if packet is valid or not
			if (!jsonObject.has("en"))
				return;

			switch (jsonObject.getString("en")) {

				case "CUR":
					PrefsHelper.putString("socket_user_id", jsonObject.getJSONObject("data").getString("_id"));
					break;

				case "GUDR":
					break;

				case "ATR":
					Intent alertTrigger = new Intent();
					alertTrigger.setAction("broadcastAction_ATR");
					sendAppBroadcast(alertTrigger);


					break;

				// DTCR, TITR, TMLR, AMR and TCR all broadcast the full packet under the same
				// action, so receivers must tell them apart by the packet's own "en" value.
				case "DTCR":
					Intent pp = new Intent();
					pp.setAction("broadcastAction_DTCLR");
					pp.putExtra("messagePacket", jsonObject.toString());
					sendAppBroadcast(pp);


					break;

				case "TITR":
					Intent pss = new Intent();
					pss.setAction("broadcastAction_DTCLR");
					pss.putExtra("messagePacket", jsonObject.toString());
					sendAppBroadcast(pss);


					break;

				case "TMLR":
					Intent tp = new Intent();
					tp.setAction("broadcastAction_DTCLR");
					tp.putExtra("messagePacket", jsonObject.toString());
					sendAppBroadcast(tp);


					break;

				// Unlike the others, this broadcast carries no packet, only the isRemoved flag.
				case "RTR":
					Intent pi = new Intent();
					pi.setAction("broadcastAction_DTCLR");
					pi.putExtra("isRemoved", true);
					sendAppBroadcast(pi);


					break;

				case "AMR":
					Intent am = new Intent();
					am.setAction("broadcastAction_DTCLR");
					am.putExtra("messagePacket", jsonObject.toString());
					sendAppBroadcast(am);

					break;

				case "GMSIR":
					Intent tot = new Intent();
					tot.setAction("broadcastAction_GMIR");
					tot.putExtra("messagePacket", jsonObject.toString());
					sendAppBroadcast(tot);

					break;

				// Stored through the database instead of broadcast.
				case "DTCLR":
					ChatDatabase2.getInstance().processPacket(jsonObject);

					break;

				case "TCR":
					// The message id is read first. If data, data.gmd or its _id is missing,
					// getJSONObject or getString throws before the intent is built, and no
					// broadcast is sent.
					try {
						String messageId = jsonObject.getJSONObject("data").getJSONObject("gmd").getString("_id");
						Log.i(TAG, "doChatDataResponseOperation: received messageId >> " + messageId);
						Intent tcr = new Intent();
						tcr.setAction("broadcastAction_DTCLR");
						tcr.putExtra("messagePacket", jsonObject.toString());
						sendAppBroadcast(tcr);
					} catch (Exception e) {
						e.printStackTrace();
					}

					break;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * setPackage limits delivery to receivers inside this app's own package.
	 */
	private static void sendAppBroadcast(Intent intent) {
		intent.setPackage(MyApplication.getAppContext().getPackageName());
		MyApplication.getAppContext().sendBroadcast(intent);
	}

	/**
	 * Produces {"en":"CU","data":{"dbid":…,"appid":…,"iui":…,"did":<FCM token>,"det":"android"}}
	 * and sends it encrypted through sendMessage.
	 */
	public void establishConnection() {
		try {

			JSONObject cuData = new JSONObject();
			cuData.put("en", "CU");
			JSONObject connectData = new JSONObject();
			connectData.put("dbid", AppUtils.UserSession.getDbId());
			connectData.put("appid", AppUtils.UserSession.getAppId());
			connectData.put("iui", AppUtils.UserSession.getIui());
			connectData.put("did", new GlobalPreferences().getFcmToken());
			connectData.put("det", "android");
			cuData.put("data", connectData);

			Log.i(TAG, "establishSocketConnection: Socket Packet >> " + cuData.toString());

			sendMessage(cuData);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}


	public static class Builder {

		private String url;

		private Emitter.Listener onConnect;

		private Emitter.Listener onDisconnect;

		private Emitter.Listener onConnectError;

		private Emitter.Listener onConnectTimeout;

		private Emitter.Listener onReconnect;

		public Builder setUrl(String url) {
			this.url = url;
			return this;
		}

		public Builder setOnConnectError(Emitter.Listener onConnectError) {
			this.onConnectError = onConnectError;
			return this;
		}

		public Builder setOnConnectTimeout(Emitter.Listener onConnectTimeout) {
			this.onConnectTimeout = onConnectTimeout;
			return this;
		}

		public Builder setOnDisconnect(Emitter.Listener onDisconnect) {
			this.onDisconnect = onDisconnect;
			return this;
		}

		public Builder setOnReconnect(Emitter.Listener onReconnect) {
			this.onReconnect = onReconnect;
			return this;
		}

		public Builder setOnConnect(Emitter.Listener onConnect) {
			this.onConnect = onConnect;
			return this;
		}

		public SocketClient build() {
			return new SocketClient(this);
		}
	}

}
