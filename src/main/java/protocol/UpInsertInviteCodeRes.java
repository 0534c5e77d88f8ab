/*
 * Wire response message with no fields: any two instances are equal, and every hash is the
 * constant 0, which keeps equals and hashCode consistent.
 */
package protocol;

import com.squareup.wire.Message;

public final class UpInsertInviteCodeRes extends Message {

  private UpInsertInviteCodeRes(Builder builder) {
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpInsertInviteCodeRes)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<UpInsertInviteCodeRes> {

    public Builder() {
    }

    public Builder(UpInsertInviteCodeRes message) {
      super(message);
    }

    /**
     * build() needs no checks, since there is nothing to require.
     */
    @Override
    public UpInsertInviteCodeRes build() {
      return new UpInsertInviteCodeRes(this);
    }
  }
}
