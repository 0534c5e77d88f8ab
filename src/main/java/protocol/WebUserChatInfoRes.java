/*
 * Models a reply that pairs a user's uid with a repeated list of UserChatInfo entries. The
 * Builder's infos setter runs the list through checkForNulls. build() then passes the builder to
 * the private constructor, which stores the list via immutableCopyOf. Equality and the cached hash
 * cover both fields.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.UINT64;
import static com.squareup.wire.Message.Label.REPEATED;

public final class WebUserChatInfoRes extends Message {

  public static final Long DEFAULT_UID = 0L;
  public static final List<UserChatInfo> DEFAULT_INFOS = Collections.emptyList();

  @ProtoField(tag = 1, type = UINT64)
  public final Long uid;

  /**
   * 聊天信息列表
   */
  @ProtoField(tag = 2, label = REPEATED, messageType = UserChatInfo.class)
  public final List<UserChatInfo> infos;

  private WebUserChatInfoRes(Builder builder) {
    uid = builder.uid;
    infos = immutableCopyOf(builder.infos);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof WebUserChatInfoRes)) return false;
    WebUserChatInfoRes o_ = (WebUserChatInfoRes) o;
    return equals(uid, o_.uid)
        && equals(infos, o_.infos);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Unlike the scalar fields, a null infos list contributes 1 rather than 0. With uid null and
    // an empty infos list, whose List hashCode is 1, the result is 0*37+1 = 1.
    return result != 0 ? result : (hashCode =
        ((uid != null ? uid.hashCode() : 0) * 37
            + (infos != null ? infos.hashCode() : 1)));
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<WebUserChatInfoRes> {

    public Long uid;
    public List<UserChatInfo> infos;

    public Builder() {
    }

    public Builder(WebUserChatInfoRes message) {
      super(message);
      if (message == null) return;
      uid = message.uid;
      infos = copyOf(message.infos);
    }

    public Builder uid(Long uid) {
      this.uid = uid;
      return this;
    }

    public Builder infos(List<UserChatInfo> infos) {
      // checkForNulls rejects a list that holds a null element when the setter is called, before
      // build() runs.
      this.infos = checkForNulls(infos);
      return this;
    }

    @Override
    public WebUserChatInfoRes build() {
      return new WebUserChatInfoRes(this);
    }
  }
}
