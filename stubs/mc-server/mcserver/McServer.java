/*
 * 替代（replacement）：会员中心服务器无法获取，此类作为本机 MockWebServer 的 Dispatcher 代替它，
 * 只回答会员卡说明页和适用门店页调用的两个接口。数据取自 card-sets.json（按卡套 id 存说明和门店）；
 * 按请求 JSON 里的 cardSetId 查找，查不到时返回非零 code 和“会员卡套不存在”，不带 data。
 */
package mcserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.mockwebserver.Dispatcher;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.RecordedRequest;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

public class McServer extends Dispatcher {

	private static final Gson mGson = new Gson();

	/**
	 * card-sets.json 中的一个卡套：说明文字和适用门店
	 */
	private static class CardSet {
		String explain;
		List<String> stores;
	}

	private final Map<String, CardSet> mCardSets;

	public McServer(File data) throws IOException {
		mCardSets = mGson.fromJson(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8),
				new TypeToken<Map<String, CardSet>>() {
				}.getType());
	}

	@Override
	public MockResponse dispatch(RecordedRequest request) {
		String path = request.getPath();
		boolean explain = path.endsWith("/app/mc_card_set!getExplain.action");
		if (!explain && !path.endsWith("/app/mc_store!page.action")) {
			return new MockResponse().setResponseCode(404);
		}
		JsonObject params = mGson.fromJson(request.getUtf8Body(), JsonObject.class);
		CardSet cardSet = params == null || !params.has("cardSetId") ? null
				: mCardSets.get(params.get("cardSetId").getAsString());
		JsonObject reply = new JsonObject();
		if (cardSet == null) {
			reply.addProperty("code", 1);
			reply.addProperty("message", "会员卡套不存在");
		} else {
			reply.addProperty("code", 0);
			reply.addProperty("message", "获取成功");
			if (explain) {
				reply.addProperty("data", cardSet.explain);
			} else {
				// 分页参数按请求原样返回，totalCount 为该卡套的门店数
				JsonObject page = new JsonObject();
				page.add("curPage", params.get("curPage"));
				page.add("pageSize", params.get("pageSize"));
				page.addProperty("totalCount", cardSet.stores.size());
				reply.add("data", page);
			}
		}
		return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
				.setBody(reply.toString());
	}
}
