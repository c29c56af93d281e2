package server;

import app.chat.socket.cipher.MessageCipher;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOChannelInitializer;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelPipeline;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.QueryStringDecoder;

import java.io.FileInputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Chat server stand-in (stubs/server): the socket.io chat server the app's ChatSocket talks to, on the netty-socketio
 * library, over TLS on port 4000 of chat.school-portal.example (the address its hosts file gives). The same port
 * answers GET /chooseServer with this server's own address, encrypted as the app's SocketUrlCallback reads it.
 * <p>
 * Wire format (socket.io): the app emits "req" with MessageCipher.encrypt({"en","data"}); answers
 * go back as "res" events in the same form. It keeps topics ("chat_topics": tid, institute_id, tn, tcategory, cd,
 * created_by, members [institute user ids], admins) and messages ("chat_messages": _id [the time it was sent, in
 * milliseconds], tid, from_iui, msg, type, t_id, cd, delivered [iui: date], seen [iui: date]) in the backend's Store,
 * so a reset to the seed resets the chat too.
 * A socket user's id (CUR "_id") is the member's user id, which is what the app compares message senders with.
 */
final class ChatServer {
    static final String HOST = "chat.school-portal.example";
    static final int PORT = 4000;

    private final Store store;
    private SocketIOServer io;
    /** The member record each connected client speaks for (after its CU packet). */
    private final Map<UUID, JsonObject> sessions = new ConcurrentHashMap<>();

    ChatServer(Store store) {
        this.store = store;
    }

    void start(Path dir, char[] password) throws Exception {
        Configuration config = new Configuration();
        config.setHostname(InetAddress.getByName(HOST).getHostAddress());
        config.setPort(PORT);
        config.setKeyStoreFormat("PKCS12");
        config.setKeyStore(new FileInputStream(dir.resolve("server.jks").toFile()));
        config.setKeyStorePassword(new String(password));
        config.setAllowCustomRequests(true);
        // A test run right after another finds the port's old connections still in TIME_WAIT
        config.getSocketConfig().setReuseAddress(true);
        // A client's first packet after its move to the websocket can wait for the next ping (25 s by default)
        config.setPingInterval(5000);
        io = new SocketIOServer(config);
        io.setPipelineFactory(new SocketIOChannelInitializer() {
            @Override
            protected void addSocketioHandlers(ChannelPipeline pipeline) {
                super.addSocketioHandlers(pipeline);
                pipeline.addBefore(WRONG_URL_HANDLER, "chooseServer", new ChooseServer());
            }
        });
        io.addEventListener("req", String.class, (client, data, ack) -> {
            synchronized (store) {
                try {
                    receive(client, JsonParser.parseString(MessageCipher.decrypt(data)).getAsJsonObject());
                } catch (RuntimeException e) {
                    System.err.println("[chat] 500 " + data + ": " + e);
                    e.printStackTrace();
                }
            }
        });
        io.addDisconnectListener(client -> sessions.remove(client.getSessionId()));
        io.start();
    }

    void stop() {
        if (io != null) io.stop();
        sessions.clear();
    }

    /** GET /chooseServer?det=...: {"data": encrypted {"proto","host","port"}} of this server. */
    @ChannelHandler.Sharable
    private static final class ChooseServer extends ChannelInboundHandlerAdapter {
        @Override
        public void channelRead(ChannelHandlerContext ctx, Object msg) {
            if (msg instanceof FullHttpRequest && new QueryStringDecoder(((FullHttpRequest) msg).uri()).path().equals("/chooseServer")) {
                ((FullHttpRequest) msg).release();
                JsonObject address = new JsonObject();
                address.addProperty("proto", "https");
                address.addProperty("host", HOST);
                address.addProperty("port", String.valueOf(PORT));
                JsonObject body = new JsonObject();
                body.addProperty("data", MessageCipher.encrypt(address.toString()));
                byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
                FullHttpResponse response = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.OK, Unpooled.wrappedBuffer(bytes));
                response.headers().set(HttpHeaderNames.CONTENT_TYPE, "application/json; charset=utf-8");
                response.headers().set(HttpHeaderNames.CONTENT_LENGTH, bytes.length);
                ctx.writeAndFlush(response);
                return;
            }
            ctx.fireChannelRead(msg);
        }
    }

    // ---------------------------------------------------------------- packets

    private void receive(SocketIOClient client, JsonObject packet) {
        String event = Store.text(packet, "en");
        JsonObject data = packet.has("data") && packet.get("data").isJsonObject() ? packet.getAsJsonObject("data") : new JsonObject();
        if (Boolean.getBoolean("server.log")) System.err.println("[chat] " + event + " " + data);
        if (event.equals("CU")) {
            JsonObject member = store.first("members", "institute_user_id", Store.text(data, "iui"));
            if (member == null) return;
            sessions.put(client.getSessionId(), member);
            JsonObject user = new JsonObject();
            user.addProperty("_id", Store.text(member, "user_id"));
            user.addProperty("un", name(member));
            send(client, "CUR", user);
            return;
        }
        JsonObject me = sessions.get(client.getSessionId());
        if (me == null) return;
        String iui = Store.text(me, "institute_user_id");
        JsonObject topic = store.first("chat_topics", "tid", Store.text(data, "tid"));
        boolean member = topic != null && contains(topic.getAsJsonArray("members"), iui);
        switch (event) {
            case "DTCL": {
                JsonArray topics = new JsonArray();
                for (JsonObject t : store.list("chat_topics")) {
                    if (contains(t.getAsJsonArray("members"), iui)) topics.add(topicJson(t, iui));
                }
                JsonObject answer = new JsonObject();
                answer.add("topics", topics);
                send(client, "DTCLR", answer);
                break;
            }
            case "DTC": {
                if (!member) return;
                List<JsonObject> messages = store.where("chat_messages", "tid", Store.text(topic, "tid"));
                // After the last message the app holds ("cd"), or the newest 50 when it holds none
                int from = Math.max(0, messages.size() - 50);
                for (int i = 0; i < messages.size(); i++) {
                    if (Store.text(messages.get(i), "_id").equals(Store.text(data, "cd"))) from = i + 1;
                }
                JsonArray mdata = new JsonArray();
                for (JsonObject m : messages.subList(from, messages.size())) mdata.add(messageJson(m));
                JsonObject answer = new JsonObject();
                answer.add("tid", topic.get("tid"));
                answer.add("mdata", mdata);
                send(client, "DTCR", answer);
                break;
            }
            case "TML": {
                if (topic == null) return;
                send(client, "TMLR", memberList(topic));
                break;
            }
            case "TC": {
                if (!member || Store.text(data, "msg").trim().isEmpty()) return;
                JsonObject message = addMessage(topic, iui, Store.text(data, "msg"), data.get("type").getAsInt(), Store.text(data, "t_id"), "");
                JsonObject answer = new JsonObject();
                answer.add("gmd", messageJson(message));
                toMembers(topic, "TCR", answer);
                break;
            }
            case "TIT": {
                if (!member) return;
                JsonObject answer = data.deepCopy();
                answer.addProperty("uid", Store.text(me, "user_id"));
                answer.addProperty("un", name(me));
                toMembers(topic, "TITR", answer);
                break;
            }
            case "AT": {
                String name = Store.text(data, "tn").trim();
                if (name.isEmpty()) return;
                JsonObject t = new JsonObject();
                t.addProperty("institute_id", Store.text(me, "institute_id"));
                t.addProperty("tn", name);
                t.addProperty("tcategory", Store.text(data, "tcategory"));
                t.addProperty("created_by", iui);
                t.addProperty("cd", Api.now());
                JsonArray members = new JsonArray();
                members.add(iui);
                for (JsonElement id : data.getAsJsonArray("mem")) {
                    if (!contains(members, id.getAsString()) && store.first("members", "institute_user_id", id.getAsString()) != null) {
                        members.add(id.getAsString());
                    }
                }
                t.add("members", members);
                JsonArray admins = new JsonArray();
                admins.add(iui);
                t.add("admins", admins);
                store.add("chat_topics", "tid", t);
                t.addProperty("tid", Store.text(t, "tid"));
                addMessage(t, iui, "[[creator]] created this topic", 3, "", "");
                send(client, "ATR", new JsonObject());
                break;
            }
            case "ETI": {
                if (!member) return;
                topic.addProperty("tn", Store.text(data, "tn"));
                topic.addProperty("tcategory", Store.text(data, "tcategory"));
                JsonObject answer = new JsonObject();
                answer.add("tid", topic.get("tid"));
                answer.add("tn", topic.get("tn"));
                answer.addProperty("tcategory", data.get("tcategory").getAsInt());
                toMembers(topic, "ETIR", answer);
                break;
            }
            case "AM": {
                if (!contains(topic == null ? null : topic.getAsJsonArray("admins"), iui)) return;
                for (JsonElement id : data.getAsJsonArray("mid")) {
                    JsonObject added = store.first("members", "institute_user_id", id.getAsString());
                    if (added == null || contains(topic.getAsJsonArray("members"), id.getAsString())) continue;
                    topic.getAsJsonArray("members").add(id.getAsString());
                    addMessage(topic, iui, "[[admin]] added [[member]]", 3, "", name(added));
                }
                JsonObject answer = new JsonObject();
                answer.add("tid", topic.get("tid"));
                toMembers(topic, "AMR", answer);
                break;
            }
            case "RM": {
                String removed = Store.text(data, "mid");
                if (!contains(topic == null ? null : topic.getAsJsonArray("admins"), iui) || !contains(topic.getAsJsonArray("members"), removed)) return;
                JsonObject answer = new JsonObject();
                answer.add("tid", topic.get("tid"));
                answer.addProperty("to_iui", removed);
                toMembers(topic, "RMR", answer);
                remove(topic.getAsJsonArray("members"), removed);
                remove(topic.getAsJsonArray("admins"), removed);
                JsonObject gone = store.first("members", "institute_user_id", removed);
                addMessage(topic, iui, "[[admin]] removed [[member]]", 3, "", name(gone));
                for (SocketIOClient c : io.getAllClients()) {
                    JsonObject m = sessions.get(c.getSessionId());
                    if (m != null && Store.text(m, "institute_user_id").equals(removed)) send(c, "RTR", answer);
                }
                break;
            }
            case "SMSD":
            case "SMSS": {
                JsonObject message = store.first("chat_messages", "_id", Store.text(data, "mid"));
                if (message == null) return;
                JsonObject times = message.getAsJsonObject(event.equals("SMSS") ? "seen" : "delivered");
                if (!times.has(iui)) times.addProperty(iui, Api.now());
                if (event.equals("SMSS") && !message.getAsJsonObject("delivered").has(iui)) message.getAsJsonObject("delivered").addProperty(iui, Api.now());
                break;
            }
            case "GMSI": {
                JsonObject message = store.first("chat_messages", "_id", Store.text(data, "mid"));
                if (message == null) return;
                JsonObject t = store.first("chat_topics", "tid", Store.text(message, "tid"));
                JsonArray details = new JsonArray();
                for (JsonElement id : t.getAsJsonArray("members")) {
                    if (id.getAsString().equals(Store.text(message, "from_iui"))) continue;
                    JsonObject m = memberJson(id.getAsString(), t);
                    m.addProperty("dd", Store.text(message.getAsJsonObject("delivered"), id.getAsString()));
                    m.addProperty("sd", Store.text(message.getAsJsonObject("seen"), id.getAsString()));
                    details.add(m);
                }
                JsonObject answer = new JsonObject();
                answer.add("mid", message.get("_id"));
                answer.add("mdetails", details);
                send(client, "GMSIR", answer);
                break;
            }
            case "LOGOUT":
                sessions.remove(client.getSessionId());
                break;
            default:
                // GUDR and anything else: nothing to answer
                break;
        }
    }

    private JsonObject addMessage(JsonObject topic, String fromIui, String text, int type, String tempId, String toName) {
        JsonObject message = new JsonObject();
        message.add("tid", topic.get("tid"));
        message.addProperty("from_iui", fromIui);
        message.addProperty("msg", text);
        message.addProperty("type", type);
        message.addProperty("t_id", tempId);
        message.addProperty("to_un", toName);
        // The id is the message's time in milliseconds, one past the newest id when two come in the same millisecond:
        // the app pages by it (lastMessageId) and reads the conversation's date from it
        long time = System.currentTimeMillis();
        for (JsonObject m : store.list("chat_messages")) time = Math.max(time, Long.parseLong(Store.text(m, "_id")) + 1);
        String cd = Api.at(time);
        message.addProperty("_id", String.valueOf(time));
        message.addProperty("cd", cd);
        JsonObject delivered = new JsonObject();
        delivered.addProperty(fromIui, cd);
        message.add("delivered", delivered);
        message.add("seen", delivered.deepCopy());
        store.add("chat_messages", "_id", message);
        return message;
    }

    // ---------------------------------------------------------------- answers

    private JsonObject messageJson(JsonObject m) {
        JsonObject from = store.first("members", "institute_user_id", Store.text(m, "from_iui"));
        JsonObject o = new JsonObject();
        o.add("_id", m.get("_id"));
        o.add("tid", m.get("tid"));
        o.addProperty("from", Store.text(from, "user_id"));
        o.addProperty("from_un", name(from));
        o.add("to_un", m.get("to_un"));
        o.add("msg", m.get("msg"));
        o.add("type", m.get("type"));
        o.add("t_id", m.get("t_id"));
        o.add("cd", m.get("cd"));
        return o;
    }

    private JsonObject topicJson(JsonObject t, String forIui) {
        List<JsonObject> messages = store.where("chat_messages", "tid", Store.text(t, "tid"));
        int unread = 0;
        for (JsonObject m : messages) {
            if (!m.getAsJsonObject("seen").has(forIui)) unread++;
        }
        JsonObject o = memberList(t);
        o.addProperty("tn", Store.text(t, "tn"));
        o.addProperty("tcategory", Integer.parseInt(Store.text(t, "tcategory")));
        JsonObject category = store.first("chat_categories", "id", Store.text(t, "tcategory"));
        o.addProperty("tcategory_name", Store.text(category, "category_name"));
        o.addProperty("mcount", t.getAsJsonArray("members").size());
        o.addProperty("uc", unread);
        o.add("cd", t.get("cd"));
        if (!messages.isEmpty()) o.add("lm", messageJson(messages.get(messages.size() - 1)));
        return o;
    }

    private JsonObject memberList(JsonObject t) {
        JsonArray mem = new JsonArray();
        for (JsonElement id : t.getAsJsonArray("members")) mem.add(memberJson(id.getAsString(), t));
        JsonObject o = new JsonObject();
        o.add("tid", t.get("tid"));
        o.add("mem", mem);
        return o;
    }

    private JsonObject memberJson(String iui, JsonObject topic) {
        JsonObject member = store.first("members", "institute_user_id", iui);
        JsonObject user = store.first("users", "user_id", Store.text(member, "user_id"));
        JsonObject o = new JsonObject();
        o.addProperty("uid", Store.text(member, "user_id"));
        o.addProperty("iui", iui);
        o.addProperty("un", name(member));
        o.addProperty("pp", Store.text(user, "user_pic"));
        o.addProperty("rid", Store.text(member, "role_id"));
        o.addProperty("ia", contains(topic.getAsJsonArray("admins"), iui) ? 1 : 0);
        o.add("cd", topic.get("cd"));
        return o;
    }

    private String name(JsonObject member) {
        return Store.text(store.first("users", "user_id", Store.text(member, "user_id")), "name");
    }

    private void toMembers(JsonObject topic, String event, JsonObject data) {
        for (SocketIOClient c : new ArrayList<>(io.getAllClients())) {
            JsonObject m = sessions.get(c.getSessionId());
            if (m != null && contains(topic.getAsJsonArray("members"), Store.text(m, "institute_user_id"))) send(c, event, data);
        }
    }

    private static void send(SocketIOClient client, String event, JsonObject data) {
        JsonObject packet = new JsonObject();
        packet.addProperty("en", event);
        packet.add("data", data);
        client.sendEvent("res", MessageCipher.encrypt(packet.toString()));
    }

    private static boolean contains(JsonArray ids, String id) {
        if (ids == null) return false;
        for (JsonElement e : ids) {
            if (e.getAsString().equals(id)) return true;
        }
        return false;
    }

    private static void remove(JsonArray ids, String id) {
        for (int i = ids.size() - 1; i >= 0; i--) {
            if (ids.get(i).getAsString().equals(id)) ids.remove(i);
        }
    }
}
