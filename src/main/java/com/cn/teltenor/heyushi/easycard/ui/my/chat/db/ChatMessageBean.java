/*
 * Holds one chat message as a row of chat_msg. ChatDbManager fills it from a cursor and turns it
 * back into column values, and compareTo orders messages by their time text.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.chat.db;

/**
 * 聊天消息（本地数据库一行）。roomid 为本机登录用户，userId 为会话（单聊为对方 id，群聊为群名），
 * type 0 收到文字 1 发出文字 2/3 图片 4/5 语音，messagetype 0 未读 1 已读。
 */
public class ChatMessageBean implements Comparable<ChatMessageBean> {
    /**
     * Boxed so it can be null before the row exists. ChatDbManager.insert and query set it to the
     * row's _id.
     */
    private Long id;
    private int type;
    private int messagetype;
    private int sendState;
    private String userName;
    /**
     * Only ever compared as text in compareTo, so the string format decides the sort order.
     */
    private String time;
    private String userId;
    private String userContent;
    private String imageIconUrl;
    private String imageUrl;
    private String userVoicePath;
    private String userVoiceUrl;
    private String imageLocal;
    private String roomid;
    private String singleOrGroup;

    public ChatMessageBean() {
    }

    /**
     * 按时间排序，时间相同按 id
     */
    @Override
    public int compareTo(ChatMessageBean o) {
        // Plain string comparison: "09:05" sorts before "10:00", but "9:05" sorts after "10:00"
        // because '9' is greater than '1'. A null time becomes "null" and sorts as that word.
        int c = String.valueOf(time).compareTo(String.valueOf(o.time));
        // Ties fall back to id only when both ids are set. A message not yet inserted ties at 0
        // with any message of equal time, so a stable sort keeps their existing order.
        if (c == 0 && id != null && o.id != null) {
            c = id.compareTo(o.id);
        }
        return c;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMessagetype() {
        return messagetype;
    }

    public void setMessagetype(int messagetype) {
        this.messagetype = messagetype;
    }

    public int getSendState() {
        return sendState;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserContent() {
        return userContent;
    }

    public void setUserContent(String userContent) {
        this.userContent = userContent;
    }

    public String getImageIconUrl() {
        return imageIconUrl;
    }

    public void setImageIconUrl(String imageIconUrl) {
        this.imageIconUrl = imageIconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUserVoicePath() {
        return userVoicePath;
    }

    public void setUserVoicePath(String userVoicePath) {
        this.userVoicePath = userVoicePath;
    }

    public String getUserVoiceUrl() {
        return userVoiceUrl;
    }

    public void setUserVoiceUrl(String userVoiceUrl) {
        this.userVoiceUrl = userVoiceUrl;
    }

    public String getImageLocal() {
        return imageLocal;
    }

    public void setImageLocal(String imageLocal) {
        this.imageLocal = imageLocal;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getSingleOrGroup() {
        return singleOrGroup;
    }

    public void setSingleOrGroup(String singleOrGroup) {
        this.singleOrGroup = singleOrGroup;
    }
}
