package protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.squareup.wire.Wire;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtoBodyTest {

    @Test
    public void matchRequestAndResultSurviveTheWire() throws Exception {
        ProtoBody body = ProtoBody.newBuilder()
                .startMatchReq(StartMatchReq.newBuilder()
                        .tag(TagInfo.newBuilder().name("#game").type(1).build()).build())
                .result(Result.newBuilder().success(false).code(ErrCode.Refuse).reason("busy").build())
                .build();

        ProtoBody back = new Wire().parseFrom(body.toByteArray(), ProtoBody.class);

        assertEquals(body, back);
        assertEquals("#game", back.startMatchReq.tag.name);
        assertEquals(ErrCode.Refuse, back.result.code);
        assertEquals("busy", back.result.reason);
        assertNull(back.startMatchRes);
    }

    @Test
    public void listsOfMessagesDecode() throws Exception {
        ProtoBody body = ProtoBody.newBuilder()
                .getTagRes(GetTagRes.newBuilder()
                        .other(java.util.Arrays.asList(TagInfo.newBuilder().name("#a").build(),
                                TagInfo.newBuilder().name("#b").build())).build())
                .getTagsRes(GetTagsRes.newBuilder()
                        .tags(java.util.Arrays.asList(TagConfig.newBuilder().name("#c").build())).build())
                .queryRootRes(QueryRootRes.newBuilder().users(java.util.Arrays.asList(UserRoot.newBuilder()
                        .uid(7L).rootType(java.util.Arrays.asList(ERootType.RootTag)).build())).build())
                .build();

        ProtoBody back = new Wire().parseFrom(body.toByteArray(), ProtoBody.class);

        assertEquals("#b", back.getTagRes.other.get(1).name);
        assertEquals("#c", back.getTagsRes.tags.get(0).name);
        assertEquals(ERootType.RootTag, back.queryRootRes.users.get(0).rootType.get(0));
    }
}
