/*
 * Immutable Wire protobuf message body combining a numeric contentType with optional parts: text,
 * image, voice, video, HTML, a destroy-live-room notice, an event, and two repeated lists of
 * MessagePub entries named pub and ad. The nested Builder collects the parts, and its two list
 * setters reject lists holding null elements. The private constructor passes both lists through
 * immutableCopyOf and assigns every other field directly. equals and hashCode cover all ten
 * fields. No field is REQUIRED, so build() does no check.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 消息体
 */
public final class MessageBody extends Message {

    /**
     * Defaults for readers of unset fields. The constructor does not apply them to the message's
     * fields.
     */
    public static final Integer DEFAULT_CONTENTTYPE = 0;
    public static final String DEFAULT_TXT = "";
    /**
     * List defaults are Collections.emptyList(), an empty list that rejects modification.
     */
    public static final List<MessagePub> DEFAULT_PUB = Collections.emptyList();
    public static final String DEFAULT_HTML = "";
    public static final List<MessagePub> DEFAULT_AD = Collections.emptyList();

    /**
     * 消息类型
     */
    @ProtoField(tag = 1, type = Datatype.UINT32)
    public final Integer contentType;

    /**
     * 文字
     */
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String txt;

    /**
     * 图片
     */
    @ProtoField(tag = 3)
    public final MessageImage img;

    /**
     * 声音
     */
    @ProtoField(tag = 4)
    public final MessageVoice voice;

    /**
     * 视频
     */
    @ProtoField(tag = 5)
    public final MessageVideo video;

    /**
     * Repeated fields name messageType because Java erases the List element type at runtime. Wire
     * needs the element class to decode each entry.
     */
    @ProtoField(label = Label.REPEATED, tag = 6, messageType = MessagePub.class)
    public final List<MessagePub> pub;

    @ProtoField(tag = 7, type = Datatype.STRING)
    public final String html;

    @ProtoField(label = Label.REPEATED, tag = 8, messageType = MessagePub.class)
    public final List<MessagePub> ad;

    @ProtoField(tag = 9)
    public final MessageDestroyLiveRoom destroyLiveRoom;

    /**
     * The event part is tag 35, not 10, and tags 10 to 34 are unused here. The number must match
     * the peers' schema, or the field is lost in decoding.
     */
    @ProtoField(tag = 35)
    public final MessageEvent event;

    /**
     * The nested image, voice, video, destroyLiveRoom and event messages are shared with the
     * builder by reference.
     */
    private MessageBody(Builder builder) {
        this.contentType = builder.contentType;
        this.txt = builder.txt;
        this.img = builder.img;
        this.voice = builder.voice;
        this.video = builder.video;
        // The two lists take a different path from the other fields: they go through the base
        // class's immutableCopyOf rather than being assigned directly.
        this.pub = immutableCopyOf(builder.pub);
        this.html = builder.html;
        this.ad = immutableCopyOf(builder.ad);
        this.destroyLiveRoom = builder.destroyLiveRoom;
        this.event = builder.event;
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof MessageBody))
            return false;
        MessageBody o = (MessageBody)other;
        // Field-by-field comparison in declaration order. Nested messages and lists compare
        // through their own equals.
        return equals(contentType, o.contentType) && equals(txt, o.txt) && equals(img, o.img) && equals(voice, o.voice) && equals(video, o.video) && equals(pub, o.pub) && equals(html, o.html) && equals(ad, o.ad) && equals(destroyLiveRoom, o.destroyLiveRoom) && equals(event, o.event);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = contentType != null ? contentType.hashCode() : 0;
            result = result * 37 + (txt != null ? txt.hashCode() : 0);
            result = result * 37 + (img != null ? img.hashCode() : 0);
            result = result * 37 + (voice != null ? voice.hashCode() : 0);
            result = result * 37 + (video != null ? video.hashCode() : 0);
            // A null list contributes 1 instead of 0. An empty List's hashCode is also 1, so a
            // null pub and an empty pub hash alike.
            result = result * 37 + (pub != null ? pub.hashCode() : 1);
            result = result * 37 + (html != null ? html.hashCode() : 0);
            result = result * 37 + (ad != null ? ad.hashCode() : 1);
            result = result * 37 + (destroyLiveRoom != null ? destroyLiveRoom.hashCode() : 0);
            result = result * 37 + (event != null ? event.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends Message.Builder<MessageBody> {

        public Integer contentType;
        public String txt;
        public MessageImage img;
        public MessageVoice voice;
        public MessageVideo video;
        public List<MessagePub> pub;
        public String html;
        public List<MessagePub> ad;
        public MessageDestroyLiveRoom destroyLiveRoom;
        public MessageEvent event;

        public Builder() {
            super();
        }

        public Builder(MessageBody message) {
            super(message);
            if (message != null) {
                this.contentType = message.contentType;
                this.txt = message.txt;
                this.img = message.img;
                this.voice = message.voice;
                this.video = message.video;
                // Lists are taken through the base Builder's copyOf, while scalar and nested
                // message fields are taken over by reference.
                this.pub = copyOf(message.pub);
                this.html = message.html;
                this.ad = copyOf(message.ad);
                this.destroyLiveRoom = message.destroyLiveRoom;
                this.event = message.event;
            }
        }

        public Builder contentType(Integer contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder txt(String txt) {
            this.txt = txt;
            return this;
        }

        public Builder img(MessageImage img) {
            this.img = img;
            return this;
        }

        public Builder voice(MessageVoice voice) {
            this.voice = voice;
            return this;
        }

        public Builder video(MessageVideo video) {
            this.video = video;
            return this;
        }

        public Builder pub(List<MessagePub> pub) {
            // checkForNulls rejects a list that holds a null element, so a bad entry fails here
            // rather than later during encoding.
            this.pub = checkForNulls(pub);
            return this;
        }

        public Builder html(String html) {
            this.html = html;
            return this;
        }

        public Builder ad(List<MessagePub> ad) {
            // The same null-element check as for pub applies to ad.
            this.ad = checkForNulls(ad);
            return this;
        }

        public Builder destroyLiveRoom(MessageDestroyLiveRoom destroyLiveRoom) {
            this.destroyLiveRoom = destroyLiveRoom;
            return this;
        }

        public Builder event(MessageEvent event) {
            this.event = event;
            return this;
        }

        @Override
        public MessageBody build() {
            // No checkRequiredFields call, because every field of the body is optional.
            return new MessageBody(this);
        }
    }
}
