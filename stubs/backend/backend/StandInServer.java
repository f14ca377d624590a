/*
 * Stand-in for the app's backend, which these machines don't have: the one HTTP server the whole
 * app talks to. It plays the business server (home/*, user/*, the bare base URL for note deletes),
 * the CAS sign-in (/login, /appOpenIdLogin), the study platform (user/studyPlatform/*), the
 * payment gateway's notify (/_pay/notify), the update check (home/appVersion/latestVersion), the
 * licence server of b00li's UserLicense (/license/activate, always refuses) and the file
 * host (/files/*: generated images, PDFs and video bytes, uploaded avatars).
 *
 * Wire, as the app's net layer speaks it (wmgct and studycontrol HttpUtil, CasHttpHelper):
 * - GET  <base><path>?&requestString=<urlencoded {"data":{..},"head":{..}}> (or no parameter);
 *   POST <base><path> with the same JSON as the raw body (Content-Type application/json).
 * - Reply {"head":{"code":200,"message":""},"data":{..}}; a business error is code 500 with a
 *   Chinese message, which the screens toast.
 * - Session: the CAS login sets "JSESSIONID=<uuid>; Path=/" (never an empty value). user/* paths
 *   (and the bare base URL) without a valid JSESSIONID cookie get HTTP 401; home/* is open. A session
 *   that has timed out (timeOutSessions) answers head code 601 instead, and the app logs in again.
 * - CAS: GET /login?username=&password=&service= and GET /appOpenIdLogin?platform=&openId=&token=
 *   &nickname=&icon=&gender=&service= answer {"state":true|false,"msg":".."}.
 *
 * Every answer is computed from the seed and from what the app sent (passwords, SMS codes, orders,
 * answer papers scored against the stored right answers, wrong-question book, exchanges, notes,
 * study progress, evaluation and study plan derived from that state). State lives in memory.
 *
 * Seed: read from "stubs/backend/seed.json" relative to the working directory (the project root in
 * tests), else from the class path resource "/seed.json". "{base}" in it becomes
 * http://127.0.0.1:<port>/.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class StandInServer {

	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
	static final String[] TYPE_NAMES = { "", "A1型题", "A4型题", "X型题", "B型题" };

	interface Op {
		Object run(Req r);
	}

	static final class Req {
		String sid;
		JSONObject d;
		JSONObject u;
	}

	static final class Biz extends RuntimeException {
		final int code;

		Biz(int code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	private final HttpServer http;
	private final ExecutorService pool = Executors.newFixedThreadPool(4);
	private final String base;
	private final JSONObject seed;
	private final LocalDate startDay = LocalDate.now();
	private final Map<String, Op> ops = new HashMap<String, Op>();
	private final Map<String, JSONObject> users = new LinkedHashMap<String, JSONObject>();
	private final Map<String, String> sessions = new HashMap<String, String>();
	private final Set<String> timedOut = new HashSet<String>();
	private final Map<String, String> smsCodes = new HashMap<String, String>();
	private final Map<String, String> inbox = new HashMap<String, String>();
	private final Map<String, JSONObject> answerPapers = new LinkedHashMap<String, JSONObject>();
	private final List<JSONObject> orders = new ArrayList<JSONObject>();
	private final Map<String, byte[]> uploads = new HashMap<String, byte[]>();
	private final Random random = new Random();
	private int seq = 1000;

	private StandInServer(HttpServer http) throws IOException {
		this.http = http;
		this.base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
		this.seed = JSON.parseObject(readSeed().replace("{base}", base));
		for (Object o : seed.getJSONArray("users")) {
			JSONObject u = (JSONObject) o;
			users.put(u.getString("userId"), u);
		}
		routes();
	}

	/** Starts the server on 127.0.0.1:port (0 = a free port) with the seed loaded. */
	public static StandInServer start(int port) throws IOException {
		HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		StandInServer s = new StandInServer(http);
		http.createContext("/", s::handle);
		http.setExecutor(s.pool);
		http.start();
		return s;
	}

	public int port() {
		return http.getAddress().getPort();
	}

	/** The loaded seed; a test may change its data before the app asks for it. */
	public JSONObject seed() {
		return seed;
	}

	/** The last SMS code sent to the phone, as the phone received it (the log line of each send). */
	public synchronized String smsSentTo(String phone) {
		return inbox.get(phone);
	}

	/** Lets every open session time out (as a long pause would): its next user/* call answers code 601. */
	public synchronized void timeOutSessions() {
		timedOut.addAll(sessions.keySet());
		sessions.clear();
	}

	public void stop() {
		http.stop(0);
		pool.shutdownNow();
	}

	public static void main(String[] args) throws IOException {
		StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("StandInServer listening on http://127.0.0.1:" + s.port() + "/");
	}

	private static String readSeed() throws IOException {
		Path p = Paths.get("stubs/backend/seed.json");
		if (Files.exists(p)) {
			return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
		}
		try (InputStream in = StandInServer.class.getResourceAsStream("/seed.json")) {
			if (in == null) {
				throw new FileNotFoundException("stubs/backend/seed.json");
			}
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	// ------------------------------------------------------------------ HTTP

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath().substring(1);
			Map<String, String> q = query(ex.getRequestURI().getRawQuery());
			byte[] body = ex.getRequestBody().readAllBytes();
			if (path.startsWith("files/")) {
				serveFile(ex, path.substring(6));
				return;
			}
			synchronized (this) {
				String sid = cookie(ex);
				JSONObject user = sid == null || !sessions.containsKey(sid) ? null : users.get(sessions.get(sid));
				if (path.equals("login") || path.equals("appOpenIdLogin")) {
					cas(ex, path, q);
					return;
				}
				if (path.equals("home/appVersion/latestVersion")) {
					// PgyUpdateManager / b00li Update read this plain record (no head/data wrapper);
					// the seed's verCode 0 means "no newer version". An installer served here gets its
					// real size and MD5, which Update checks after the download.
					JSONObject latest = pick(seed.getJSONObject("update"), "verCode", "name", "hashCode", "fileSize", "installer");
					if (str(latest, "installer").startsWith(base + "files/")) {
						byte[] apk = installer(str(latest, "installer").substring(base.length() + 6));
						latest.put("hashCode", String.format("%032x", new java.math.BigInteger(1,
								java.security.MessageDigest.getInstance("MD5").digest(apk))));
						latest.put("fileSize", apk.length);
					}
					sendJson(ex, latest);
					return;
				}
				if (path.equals("license/activate")) {
					// zensaren P2PSActivate's licence server (wire: see P2PSActivate): it knows no licence,
					// so every device is refused; "badparam" when no hardware id was sent
					send(ex, 200, "text/plain; charset=utf-8",
							("status=" + (blank(q.get("hardware")) ? "badparam" : "notfound") + "\n").getBytes(StandardCharsets.UTF_8));
					return;
				}
				if (path.equals("_pay/notify")) {
					send(ex, 200, "text/plain; charset=utf-8", payNotify(q.get("out_trade_no")).getBytes(StandardCharsets.UTF_8));
					return;
				}
				Op op = path.isEmpty() ? this::deleteNotes : ops.get(path);
				if (op == null) {
					send(ex, 404, "text/plain", "no such path".getBytes(StandardCharsets.UTF_8));
					return;
				}
				if ((path.isEmpty() || path.startsWith("user/")) && user == null && timedOut.contains(sid)) {
					sendJson(ex, reply(601, "登录超时，请重新登录", new JSONObject()));
					return;
				}
				if ((path.isEmpty() || path.startsWith("user/")) && user == null) {
					send(ex, 401, "text/plain", new byte[0]);
					return;
				}
				Req r = new Req();
				r.sid = sid;
				r.u = user;
				r.d = requestData("POST".equals(ex.getRequestMethod()) ? new String(body, StandardCharsets.UTF_8) : q.get("requestString"));
				JSONObject reply;
				try {
					Object data = op.run(r);
					reply = reply(200, "", data == null ? new JSONObject() : data);
				} catch (Biz b) {
					reply = reply(b.code, b.getMessage(), new JSONObject());
				}
				sendJson(ex, reply);
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	private static JSONObject reply(int code, String message, Object data) {
		return obj("head", obj("code", code, "message", message), "data", data);
	}

	private static JSONObject requestData(String json) {
		if (json == null || json.trim().isEmpty()) {
			return new JSONObject();
		}
		JSONObject d = JSON.parseObject(json).getJSONObject("data");
		return d == null ? new JSONObject() : d;
	}

	private static Map<String, String> query(String raw) throws IOException {
		Map<String, String> q = new HashMap<String, String>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				if (pair.isEmpty()) {
					continue;
				}
				int eq = pair.indexOf('=');
				String k = eq < 0 ? pair : pair.substring(0, eq);
				q.put(URLDecoder.decode(k, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return q;
	}

	private static String cookie(HttpExchange ex) {
		List<String> headers = ex.getRequestHeaders().get("Cookie");
		String found = null;
		if (headers != null) {
			for (String h : headers) {
				for (String part : h.split(";")) {
					String[] kv = part.trim().split("=", 2);
					if (kv.length == 2 && kv[0].equals("JSESSIONID") && !kv[1].isEmpty()) {
						found = kv[1];
					}
				}
			}
		}
		return found;
	}

	private static void sendJson(HttpExchange ex, JSONObject reply) throws IOException {
		send(ex, 200, "application/json; charset=utf-8",
				JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		if (bytes.length > 0) {
			ex.getResponseBody().write(bytes);
		}
	}

	// ------------------------------------------------------------------ JSON helpers

	static JSONObject obj(Object... kv) {
		JSONObject o = new JSONObject(true);
		for (int i = 0; i < kv.length; i += 2) {
			o.put((String) kv[i], kv[i + 1]);
		}
		return o;
	}

	static JSONObject pick(JSONObject src, String... keys) {
		JSONObject o = new JSONObject(true);
		for (String k : keys) {
			if (src.containsKey(k)) {
				o.put(k, src.get(k));
			}
		}
		return o;
	}

	static String str(JSONObject d, String k) {
		Object v = d == null ? null : d.get(k);
		return v == null ? "" : v.toString();
	}

	static boolean blank(String s) {
		return s == null || s.trim().isEmpty();
	}

	static int num(String s, int def) {
		try {
			return blank(s) ? def : (int) Double.parseDouble(s.trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}

	static JSONArray arr(Collection<?> c) {
		JSONArray a = new JSONArray();
		a.addAll(c);
		return a;
	}

	static List<JSONObject> list(JSONArray a) {
		List<JSONObject> l = new ArrayList<JSONObject>();
		if (a != null) {
			for (int i = 0; i < a.size(); i++) {
				l.add(a.getJSONObject(i));
			}
		}
		return l;
	}

	static JSONArray page(List<?> all, JSONObject d) {
		int size = Math.max(1, num(str(d, "pageSize"), 10));
		int from = (Math.max(1, num(str(d, "pageNo"), 1)) - 1) * size;
		return arr(from >= all.size() ? new ArrayList<Object>() : all.subList(from, Math.min(all.size(), from + size)));
	}

	static double round1(double v) {
		return Math.round(v * 10) / 10.0;
	}

	static String now() {
		return LocalDateTime.now().format(TIME);
	}

	static Biz fail(String msg) {
		return new Biz(500, msg);
	}

	private List<JSONObject> seedList(String key) {
		return list(seed.getJSONArray(key));
	}

	private JSONObject find(String listKey, String idKey, String id) {
		for (JSONObject o : seedList(listKey)) {
			if (o.getString(idKey).equals(id)) {
				return o;
			}
		}
		return null;
	}

	private JSONArray userArr(JSONObject u, String key) {
		JSONArray a = u.getJSONArray(key);
		if (a == null) {
			a = new JSONArray();
			u.put(key, a);
		}
		return a;
	}

	private JSONObject userObj(JSONObject u, String key) {
		JSONObject o = u.getJSONObject(key);
		if (o == null) {
			o = new JSONObject(true);
			u.put(key, o);
		}
		return o;
	}

	private String nextId(String prefix) {
		return prefix + (++seq);
	}

	// ------------------------------------------------------------------ routes

	private void routes() {
		// account
		ops.put("user/student/findUserDetailInfo", r -> accountData(r.u));
		ops.put("user/student/frontDoLogout", r -> {
			sessions.remove(r.sid);
			return null;
		});
		ops.put("user/student/modifyLoginPassword", this::modifyPassword);
		ops.put("home/mobileRegister/getPhoneValidateCode", this::sendSms);
		ops.put("home/mobileRegister/validatePhoneCode", r -> {
			checkSms(str(r.d, "telNumber"), str(r.d, "requestType"), str(r.d, "smsCode"), false);
			return null;
		});
		ops.put("home/mobileRegister/registerUser", this::register);
		ops.put("user/student/thirdCompletionInfo", this::thirdCompletion);
		ops.put("home/mobileRegister/findPassWord", this::findPassword);
		ops.put("user/student/modifyUserMaterial", this::modifyMaterial);
		ops.put("user/student/updateDisplayPhotoUrl", this::updatePhoto);
		// basic data
		ops.put("home/basicData/getApplySchoolList", r -> obj("provinceList", seedList("provinces").stream()
				.map(p -> obj("provinceId", p.get("provinceId"), "provinceName", p.get("provinceName"), "schoolList",
						arr(list(p.getJSONArray("schoolList")).stream().map(s -> pick(s, "schoolId", "schoolName")).collect(Collectors.toList()))))
				.collect(Collectors.toList())));
		ops.put("home/basicData/getGuidanceVideo", r -> obj("guidanceVideoList", page(seedList("guidanceVideos"), r.d)));
		ops.put("home/basicData/getTeacherInfo", r -> obj("teacherList", page(seedList("teachers"), r.d)));
		ops.put("home/basicData/getSubjectInfo", r -> obj("subjectList", arr(seedList("subjects"))));
		ops.put("home/basicData/getCourseOrExamShareUrl", this::shareContent);
		ops.put("home/basicData/isShareRecords", r -> {
			if (r.u != null) {
				userArr(r.u, "shares").add(str(r.d, "businessType") + "|" + str(r.d, "businessValue"));
			}
			return null;
		});
		ops.put("home/basicData/getAdvertisementInfoList", r -> obj("advertInfoList", arr(seedList("adverts").stream()
				.filter(a -> a.getString("advertAddress").equals(str(r.d, "advertAddress")))
				.map(a -> pick(a, "adId", "adTitle", "adType", "adTerminal", "adPhotoPath", "adUrl", "showDuration"))
				.collect(Collectors.toList()))));
		// courses
		ops.put("user/mobileCourseController/getMyCoursePage", this::myCourses);
		ops.put("user/mobileCourseController/getLessonById", r -> percent(courseOut(ownedCourse(r.u, str(r.d, "courseId")), r.u)));
		ops.put("home/mobileCommodity/getLessonById", r -> percent(courseOut(course(str(r.d, "courseId")), r.u)));
		ops.put("user/mobileCourseController/getCourseOutline", r -> outline(ownedCourse(r.u, str(r.d, "courseId")), r.u));
		ops.put("home/mobileCommodity/getCourseOutline", r -> outline(course(str(r.d, "courseId")), r.u));
		ops.put("user/mobileCourseController/getPlayLessonInfo", r -> playInfo(r, ownedCourse(r.u, str(r.d, "courseId")), false));
		ops.put("home/mobileCommodity/getPlayListenLessonInfo", r -> playInfo(r, course(str(r.d, "courseId")), true));
		ops.put("user/mobileCourseController/getRecommendSynchronizeQuestion",
				r -> obj("examinationPointList", course(str(r.d, "courseId")).getJSONArray("examinationPointList")));
		ops.put("user/mobileCourseController/getStudyNote", this::notes);
		ops.put("user/mobileCourseController/getMyNoteCourseList", this::noteCourses);
		ops.put("user/mobileCourseController/getMyNoteCoursewareList", this::noteCoursewares);
		ops.put("user/mobileCourseController/UserLastStudyCourseInfo", this::lastStudy);
		// study platform (StudyPlayNetwork)
		ops.put("user/studyPlatform/playInit_5", this::playInit5);
		ops.put("user/studyPlatform/submitPlayProgress_5", this::submit5);
		ops.put("user/studyPlatform/playInit_6", this::playInit6);
		ops.put("user/studyPlatform/submitPlayProgress_6", this::submit6);
		// evaluation
		ops.put("user/evalutionResult/getComprehensiveResultInfo", this::comprehensive);
		ops.put("user/evalutionResult/getAbilityTrendChartInfo", this::trend);
		ops.put("user/evalutionResult/getCollegeBeatRate", this::collegeBeat);
		ops.put("user/evalutionResult/getSubjectOrQuestionInfo", this::byType);
		// orders and exchange records
		ops.put("user/orderController/createOrder", this::createOrder);
		ops.put("user/orderController/findOrderPage", this::orderPage);
		ops.put("user/orderController/findOrderDetail", r -> orderOut(order(r.u, str(r.d, "orderNo")), r.u));
		ops.put("user/orderController/cancelOrder", r -> {
			JSONObject o = order(r.u, str(r.d, "orderNo"));
			if (o.getIntValue("orderState") != 1) {
				throw fail("该订单不能取消");
			}
			o.put("orderState", 7);
			return null;
		});
		ops.put("user/orderController/deleteOrder", r -> {
			order(r.u, str(r.d, "orderNo")).put("hidden", true);
			return null;
		});
		ops.put("user/orderController/getAlipayParameter", this::alipayParameter);
		ops.put("user/orderController/getUserResourceExchangeCountPage", r -> {
			List<JSONObject> all = list(userArr(r.u, "packages")).stream().map(this::packageOut).collect(Collectors.toList());
			return obj("exchangeRecordList", page(all, r.d), "totalSize", all.size());
		});
		ops.put("user/orderController/getUserResourceExchangeInfoById", r -> packageOut(userPackage(r.u, str(r.d, "exchangePackageId"))));
		ops.put("user/orderController/getUserResourceExchangeLogPage", r -> {
			List<JSONObject> all = list(userArr(r.u, "exchangeLog")).stream()
					.filter(l -> l.getString("exchangePackageId").equals(str(r.d, "exchangePackageId")))
					.map(l -> pick(l, "itemId", "itemName", "createTime", "deductionCount", "cost", "pointName"))
					.collect(Collectors.toList());
			java.util.Collections.reverse(all);
			return obj("exchangeItemList", page(all, r.d), "totalSize", all.size());
		});
		// papers
		ops.put("user/mobilePaperController/getMyPaperList", this::myPapers);
		ops.put("user/mobilePaperController/getTestPaperBaseInfo", r -> paperInfo(paper(str(r.d, "examRoundId"))));
		ops.put("user/mobilePaperController/getSelfTestPaperBaseInfo", r -> paperInfo(
				blank(str(r.d, "examRoundId")) ? selfTestPaper() : paper(str(r.d, "examRoundId"))));
		ops.put("user/mobilePaperController/getExaminationPaperInfo", r -> paperListOut(r.u, paper(str(r.d, "examRoundId"))));
		ops.put("user/mobilePaperController/getQuestionsOfExam", r -> {
			JSONObject p = paper(str(r.d, "examRoundId"));
			if (!userArr(r.u, "papers").contains(p.getString("examRoundId"))) {
				throw fail("您尚未获得该试卷");
			}
			return apOut(openAnswerPaper(r.u, p));
		});
		ops.put("user/mobilePaperController/getQuestionsOfSelfTestExam", r -> apOut(openAnswerPaper(r.u, selfTestPaper())));
		ops.put("user/mobilePaperController/getHadQuestionsOfSelfTestExam", r -> apOut(answerPaper(r.u,
				blank(str(r.d, "historyAnswerExamPaperId")) ? str(r.d, "answerExamPaperId") : str(r.d, "historyAnswerExamPaperId"))));
		ops.put("user/mobilePaperController/getHistoryAnswerExamPaper", this::answerHistory);
		ops.put("user/mobilePaperController/submitSelfTestOfSingleQuestion", this::submitSingle);
		ops.put("user/mobilePaperController/submitSingleQuestion", this::submitSingle);
		ops.put("user/mobilePaperController/submitSelfTestAnswerExamPaperOrPaperAnswer", this::submitAll);
		ops.put("user/mobilePaperController/submitAnswerExamPaperOrPaperAnswer", this::submitAll);
		ops.put("user/mobilePaperController/estimateShare", r -> obj("shared",
				userArr(r.u, "shares").contains(str(r.d, "businessType") + "|" + str(r.d, "businessValue"))));
		// question bank
		ops.put("user/question/getChapterInfo", this::bankChapters);
		ops.put("user/question/getEnumerationList", this::bankEnumerations);
		ops.put("user/question/getRealQuestionPointList", r -> pointList(r.u, str(r.d, "enumerationId"), "real"));
		ops.put("user/question/getSynchronousEnumerationQuestionInfoList", r -> pointList(r.u, str(r.d, "enumerationId"), "strengthen"));
		ops.put("user/question/getWrongEnumerationQuestionList", this::wrongPoints);
		ops.put("user/question/getStrengthenQuestionInfo", r -> obj("strengthenQuestionList", arr(seedList("subjects").stream()
				.map(s -> obj("subjectId", s.get("subjectId"), "subjectName", s.get("subjectName"), "totalStrengthenCount",
						questions(q -> q.getBooleanValue("strengthen") && inSyllabus(q, s.getString("subjectId"), 1)).size()))
				.collect(Collectors.toList()))));
		ops.put("user/question/getWrongStatisticalQuestionList", this::wrongStatistics);
		ops.put("user/question/getQuestionItem", this::questionItem);
		ops.put("user/question/getRealQuestionContent", r -> paperShape(syllabusName(str(r.d, "syllabusId"), num(str(r.d, "syllabusType"), 0)), realQuery(r).stream()
				.map(q -> bankOut(q, r.u)).collect(Collectors.toList())));
		ops.put("user/question/mobileFindAnswerQuestionDtoByMRQQueryDto", r -> obj("answerQuestionDtos",
				arr(realQuery(r).stream().map(q -> bankOut(q, r.u)).collect(Collectors.toList()))));
		ops.put("user/question/mobileGetQuestionByQuestionId", r -> {
			JSONObject q = question(str(r.d, "questionId"));
			return paperShape(q.getString("topic"), new ArrayList<JSONObject>(java.util.Collections.singletonList(bankOut(q, r.u))));
		});
		ops.put("user/question/getRealQuestionList", r -> realBySubject(r.u, 0));
		ops.put("user/question/getRealQuestionListByType", r -> realBySubject(r.u, num(str(r.d, "type"), 0)));
		ops.put("user/question/getRealQuestionListByYear", this::realByYear);
		ops.put("user/question/getQuestionYearInfos", this::yearInfos);
		ops.put("user/question/postAllQuestion", this::postAllQuestion);
		ops.put("user/question/setQuestionMark", this::setMark);
		ops.put("user/question/getQuestionMastered", r -> {
			JSONObject rec = bankRecord(r.u, question(str(r.d, "questionId")).getString("questionId"));
			rec.put("mastered", Boolean.parseBoolean(str(r.d, "mastered")));
			return obj("mastered", rec.getBooleanValue("mastered"));
		});
		ops.put("user/question/ifExchangedSerSyn", r -> obj("exchanged",
				userArr(r.u, "exchanged").contains(exchangeKey(r.d)), "courseId", courseForPoint(r.u, str(r.d, "syllabusId"))));
		ops.put("user/question/exchangeSerSyn", this::exchange);
		ops.put("user/question/getExchangeRestCount", r -> obj("exchangeRestCount", restCount(r.u, num(str(r.d, "contentType"), 0))));
		ops.put("user/question/getLastQuestionInfo", r -> {
			JSONObject last = userObj(r.u, "lastQuestion").getJSONObject(str(r.d, "questionCategory"));
			return last == null ? obj("questionIsAnswerLog", 0) : last;
		});
		ops.put("user/question/getRecommendCommodity", r -> obj("recommendCourseList", arr(seedList("skus").stream()
				.filter(s -> !grants(s, "courses").isEmpty() && !owns(r.u, s))
				.map(s -> obj("commodityId", s.get("produceSkuId"), "saleTitle", s.get("produceSkuTitle"), "categoryId",
						s.get("produceId"), "desc", s.get("desc"), "imageSrc", s.get("produceSkuPicPath")))
				.collect(Collectors.toList()))));
		ops.put("user/question/getProduceSku", r -> obj("produceSkuList", arr(seedList("skus").stream()
				.filter(s -> s.getString("produceType").equals(str(r.d, "type"))).map(s -> skuOut(s, r.u, times(s)))
				.collect(Collectors.toList()))));
		// mall
		ops.put("home/mobileCommodity/findCommoditySkuPageList", this::skuPage);
		ops.put("home/mobileCommodity/findAppHomeReCommendCommodityList", this::homeProduce);
		ops.put("home/mobileCommodity/findCommoditySkuDetail", r -> produceOut(str(r.d, "produceSkuId"), r.u));
		ops.put("home/mobileCommodity/findCommodityImagetextDetails", r -> produceOut(str(r.d, "produceSkuId"), r.u));
		ops.put("home/mobileCommodity/findLessonPackageV2", r -> obj("coursePackageList", arr(grants(sku(str(r.d, "produceSkuId")), "courses")
				.stream().map(id -> {
					JSONObject c = course(id);
					List<JSONObject> cws = coursewares(c);
					return obj("courseId", id, "courseName", c.get("courseName"), "auditionAble",
							cws.stream().anyMatch(cw -> cw.getBooleanValue("auditionAble")), "coursewareList",
							new JSONArray(), "teacherList", teachers(c)); // coursewares come per course from getCourseOutlineV2
				}).collect(Collectors.toList()))));
		ops.put("home/mobileCommodity/getCourseOutlineV2", r -> {
			JSONObject c = course(str(r.d, "courseId"));
			return obj("coursewareList", arr(coursewares(c).stream().map(cw -> cwOut(cw, c, r.u)).collect(Collectors.toList())));
		});
		ops.put("home/mobileCommodity/findExamDirectoryByProduceSkuId", r -> {
			JSONObject s = sku(str(r.d, "produceSkuId"));
			List<JSONObject> papers = grants(s, "papers").stream().map(id -> {
				JSONObject p = paper(id);
				return obj("paperId", id, "paperName", p.get("name"), "paperScore", totalScore(p), "questionCount", paperQuestions(p).size());
			}).collect(Collectors.toList());
			List<JSONObject> pkgs = papers.isEmpty() ? new ArrayList<JSONObject>()
					: java.util.Collections.singletonList(obj("paperPackageId", s.get("produceSkuId"), "paperPackageName", s.get("produceSkuTitle"),
							"paperList", arr(papers)));
			return obj("pageNo", 1, "totalSize", pkgs.size(), "paperPackageList", arr(pkgs));
		});
		ops.put("home/mobileCommodity/findTeacherByName", r -> {
			JSONArray all = new JSONArray();
			for (String id : grants(sku(str(r.d, "produceSkuId")), "courses")) {
				teachers(course(id)).stream().filter(t -> !all.contains(t)).forEach(all::add);
			}
			return obj("pageNO", 1, "teacherList", all);
		});
		// study plan
		ops.put("user/studyPlanSchedule/findStudySchedule", r -> studyPlan(r.u, true));
		ops.put("user/studyPlanSchedule/findStudentCurrentStudyScheduleSummary", r -> studyPlan(r.u, false));
		ops.put("user/studyPlanSchedule/findTaskDetailInfoByTaskId", r -> {
			JSONObject sp = seed.getJSONObject("studyPlan");
			return obj("readyExamProduct", skuOut(sku(sp.getString("readyExamSku")), r.u, 1), "nextExamProduct",
					skuOut(sku(sp.getString("nextExamSku")), r.u, 1));
		});
	}

	// ------------------------------------------------------------------ CAS sign-in

	private void cas(HttpExchange ex, String path, Map<String, String> q) throws IOException {
		JSONObject u = null;
		String msg;
		if (path.equals("login")) {
			String name = q.get("username");
			for (JSONObject x : users.values()) {
				if (!blank(name) && (name.equals(x.getString("account")) || name.equals(x.getString("telNumber")))
						&& !blank(x.getString("password")) && x.getString("password").equals(q.get("password"))) {
					u = x;
				}
			}
			msg = u == null ? "账号或密码错误" : "登录成功";
		} else if (blank(q.get("platform")) || blank(q.get("openId"))) {
			msg = "第三方授权信息不完整";
		} else {
			String key = q.get("platform") + ":" + q.get("openId");
			for (JSONObject x : users.values()) {
				if (x.getJSONArray("thirdParty") != null && x.getJSONArray("thirdParty").contains(key)) {
					u = x;
				}
			}
			if (u == null) {
				u = newUser("", "", "", num(q.get("platform"), 0));
				u.put("name", blank(q.get("nickname")) ? "" : q.get("nickname"));
				u.put("sex", num(q.get("gender"), 0));
				u.put("displayPhotoUrl", blank(q.get("icon")) ? "" : q.get("icon"));
				u.put("isCompletionInfo", 0);
				userArr(u, "thirdParty").add(key);
			}
			msg = "登录成功";
		}
		if (u != null) {
			String sid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
			sessions.put(sid, u.getString("userId"));
			ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + sid + "; Path=/");
		}
		sendJson(ex, obj("state", u != null, "msg", msg));
	}

	private JSONObject newUser(String phone, String password, String schoolId, int registerType) {
		JSONObject u = obj("userId", nextId("u"), "account", phone, "telNumber", phone, "password", password, "name", "",
				"sex", 0, "schoolId", schoolId, "graduateSchool", "", "admissionYear", LocalDate.now().getYear(),
				"registerType", registerType, "userLevel", 1, "isCompletionInfo", 0, "displayPhotoUrl", "");
		u.put("courses", new JSONArray());
		u.put("papers", arr(seedList("papers").stream().filter(p -> p.getIntValue("paperTypes") == 3)
				.map(p -> p.getString("examRoundId")).collect(Collectors.toList())));
		u.put("packages", new JSONArray());
		users.put(u.getString("userId"), u);
		return u;
	}

	// ------------------------------------------------------------------ account

	private JSONObject userByPhone(String phone) {
		for (JSONObject u : users.values()) {
			if (!blank(phone) && phone.equals(u.getString("telNumber"))) {
				return u;
			}
		}
		return null;
	}

	private JSONObject accountData(JSONObject u) {
		return obj("isCompletionInfo", u.getIntValue("isCompletionInfo"), "userInfo", userOut(u));
	}

	private JSONObject userOut(JSONObject u) {
		JSONObject o = pick(u, "userId", "account", "name", "sex", "telNumber", "displayPhotoUrl", "schoolId", "graduateSchool",
				"admissionYear", "registerType", "userLevel");
		JSONObject school = school(u.getString("schoolId"));
		o.put("schoolName", school == null ? "" : school.getString("schoolName"));
		o.put("selfTestingState", selfTestingState(u));
		List<JSONObject> scored = scored(u);
		o.put("abilityValue", scored.isEmpty() ? 0 : ability(scored.get(scored.size() - 1)));
		return o;
	}

	private JSONObject school(String id) {
		for (JSONObject p : seedList("provinces")) {
			for (JSONObject s : list(p.getJSONArray("schoolList"))) {
				if (s.getString("schoolId").equals(id)) {
					return s;
				}
			}
		}
		return null;
	}

	/** 0 = no self test yet, 1 = self test started, 2 = self test handed in. */
	private int selfTestingState(JSONObject u) {
		String round = selfTestPaper().getString("examRoundId");
		int state = 0;
		for (JSONObject ap : answerPapers.values()) {
			if (ap.getString("userId").equals(u.getString("userId")) && ap.getString("examRoundId").equals(round)) {
				state = Math.max(state, ap.getBooleanValue("complete") ? 2 : 1);
			}
		}
		return state;
	}

	private Object modifyPassword(Req r) {
		if (!str(r.d, "oldPassword").equals(r.u.getString("password"))) {
			throw fail("原密码错误");
		}
		if (blank(str(r.d, "newPassword"))) {
			throw fail("新密码不能为空");
		}
		r.u.put("password", str(r.d, "newPassword"));
		return null;
	}

	private Object sendSms(Req r) {
		String phone = str(r.d, "telNumber"), type = str(r.d, "requestType");
		if (!phone.matches("1\\d{10}")) {
			throw fail("手机号格式不正确");
		}
		if (type.equals("1") && userByPhone(phone) != null) {
			throw fail("该手机号已注册");
		}
		if (type.equals("2") && userByPhone(phone) == null) {
			throw fail("该手机号未注册");
		}
		String code = String.format("%06d", random.nextInt(1000000));
		smsCodes.put(phone + "|" + type, code);
		inbox.put(phone, code);
		System.out.println("StandInServer: SMS code " + code + " sent to " + phone + " (type " + type + ")");
		return null;
	}

	private void checkSms(String phone, String type, String code, boolean use) {
		if (blank(code) || !code.equals(smsCodes.get(phone + "|" + type))) {
			throw fail("验证码错误");
		}
		if (use) {
			smsCodes.remove(phone + "|" + type);
		}
	}

	private Object register(Req r) {
		String phone = str(r.d, "telNumber");
		checkSms(phone, "1", str(r.d, "smsCode"), false);
		if (userByPhone(phone) != null) {
			throw fail("该手机号已注册");
		}
		if (blank(str(r.d, "password"))) {
			throw fail("密码不能为空");
		}
		smsCodes.remove(phone + "|1");
		JSONObject u = newUser(phone, str(r.d, "password"), str(r.d, "schoolId"), 11);
		u.put("name", str(r.d, "name"));
		u.put("sex", num(str(r.d, "sex"), 0));
		u.put("isCompletionInfo", blank(str(r.d, "name")) || blank(str(r.d, "schoolId")) ? 0 : 1);
		return null;
	}

	private Object thirdCompletion(Req r) {
		String phone = str(r.d, "telNumber");
		checkSms(phone, "1", str(r.d, "smsCode"), false);
		JSONObject other = userByPhone(phone);
		if (other != null && other != r.u) {
			throw fail("该手机号已注册");
		}
		smsCodes.remove(phone + "|1");
		r.u.put("account", phone);
		r.u.put("telNumber", phone);
		r.u.put("password", str(r.d, "password"));
		r.u.put("schoolId", str(r.d, "schoolId"));
		r.u.put("name", str(r.d, "name"));
		r.u.put("sex", num(str(r.d, "sex"), 0));
		r.u.put("isCompletionInfo", 1);
		return accountData(r.u);
	}

	private Object findPassword(Req r) {
		String phone = str(r.d, "telNumber");
		checkSms(phone, "2", str(r.d, "smsCode"), false);
		JSONObject u = userByPhone(phone);
		if (u == null) {
			throw fail("该手机号未注册");
		}
		if (blank(str(r.d, "newPassword"))) {
			throw fail("新密码不能为空");
		}
		smsCodes.remove(phone + "|2");
		u.put("password", str(r.d, "newPassword"));
		return null;
	}

	private Object modifyMaterial(Req r) {
		for (String k : new String[] { "name", "schoolId" }) {
			if (!blank(str(r.d, k))) {
				r.u.put(k, str(r.d, k));
			}
		}
		if (!blank(str(r.d, "sex"))) {
			r.u.put("sex", num(str(r.d, "sex"), 0));
		}
		return accountData(r.u);
	}

	private Object updatePhoto(Req r) {
		byte[] image;
		try {
			image = Base64.getMimeDecoder().decode(str(r.d, "headImage"));
		} catch (IllegalArgumentException e) {
			throw fail("头像数据有误");
		}
		if (image.length == 0) {
			throw fail("头像数据有误");
		}
		String name = "avatar/" + r.u.getString("userId") + "." + (blank(str(r.d, "type")) ? "jpg" : str(r.d, "type"));
		uploads.put(name, image);
		r.u.put("displayPhotoUrl", base + "files/" + name + "?v=" + (++seq));
		return userOut(r.u);
	}

	private Object shareContent(Req r) {
		String type = str(r.d, "businessType"), value = str(r.d, "businessValue");
		String name;
		String content;
		if (type.equals("10") && find("courses", "courseId", value) != null) {
			name = find("courses", "courseId", value).getString("courseName");
			content = "我正在学习《" + name + "》，一起来备考吧！";
		} else if (type.equals("20") && answerPapers.containsKey(value)) {
			JSONObject ap = answerPapers.get(value);
			name = paper(ap.getString("examRoundId")).getString("name");
			content = "我在《" + name + "》中得了" + ap.get("score") + "分，能力值" + ability(ap) + "。";
		} else {
			throw fail("分享内容不存在");
		}
		return obj("name", name, "content", content, "url", base + "share/" + type + "/" + value);
	}

	// ------------------------------------------------------------------ courses and study progress

	private JSONObject course(String id) {
		JSONObject c = find("courses", "courseId", id);
		if (c == null) {
			throw fail("课程不存在");
		}
		return c;
	}

	private JSONObject ownedCourse(JSONObject u, String id) {
		JSONObject c = course(id);
		if (!userArr(u, "courses").contains(id)) {
			throw fail("您尚未购买该课程");
		}
		return c;
	}

	private List<JSONObject> coursewares(JSONObject c) {
		List<JSONObject> l = new ArrayList<JSONObject>();
		for (JSONObject ch : list(c.getJSONArray("chapters"))) {
			l.addAll(list(ch.getJSONArray("coursewares")));
		}
		return l;
	}

	private JSONObject[] courseware(String id) {
		for (JSONObject c : seedList("courses")) {
			for (JSONObject cw : coursewares(c)) {
				if (cw.getString("coursewareId").equals(id)) {
					return new JSONObject[] { c, cw };
				}
			}
		}
		throw fail("课件不存在");
	}

	private JSONArray teachers(JSONObject c) {
		JSONArray ids = c.getJSONArray("teacherIds");
		return ids == null ? new JSONArray() : arr(ids.stream().map(id -> find("teachers", "teacherId", (String) id)).collect(Collectors.toList()));
	}

	/** Progress of one courseware: {position, schedule 0..100}. */
	private JSONObject progress(JSONObject u, String cwId) {
		JSONObject all = userObj(u, "progress");
		if (!all.containsKey(cwId)) {
			all.put(cwId, obj("position", 0L, "schedule", 0.0));
		}
		return all.getJSONObject(cwId);
	}

	private double schedule(JSONObject c, JSONObject u) {
		List<JSONObject> cws = coursewares(c);
		double sum = 0;
		for (JSONObject cw : cws) {
			sum += u == null ? 0 : progress(u, cw.getString("coursewareId")).getDoubleValue("schedule");
		}
		return cws.isEmpty() ? 0 : Math.round(sum / cws.size()) / 100.0;
	}

	private int noteCount(JSONObject u, String courseId, String cwId) {
		return u == null ? 0 : (int) seedList("notes").stream().filter(n -> n.getString("userId").equals(u.getString("userId"))
				&& n.getString("courseId").equals(courseId) && (cwId == null || n.getString("courseWareId").equals(cwId))).count();
	}

	/** The course list and the course screen show the schedule as a percentage; the last-play prompt takes the fraction. */
	private static JSONObject percent(JSONObject course) {
		course.put("schedule", round1(course.getDoubleValue("schedule") * 100));
		return course;
	}

	private JSONObject courseOut(JSONObject c, JSONObject u) {
		JSONObject o = pick(c, "courseId", "courseName", "coursePicPath", "courseType", "validDate", "expireTime", "stage",
				"examinationPointList");
		o.put("schedule", schedule(c, u));
		o.put("noteCount", noteCount(u, c.getString("courseId"), null));
		o.put("timeout", LocalDateTime.parse(c.getString("expireTime"), TIME).isBefore(LocalDateTime.now()));
		o.put("teacherList", teachers(c));
		return o;
	}

	private JSONObject cwOut(JSONObject cw, JSONObject c, JSONObject u) {
		JSONObject o = pick(cw, "coursewareId", "coursewareName", "coursewareLength", "type", "auditionAble");
		String id = cw.getString("coursewareId");
		String url = cw.getString("resUrl");
		o.put("vsid", "");
		o.put("downloadState", 0);
		o.put("noteCount", noteCount(u, c.getString("courseId"), id));
		o.put("multimediaId", "m" + id);
		// resUrl2: the P2P/vod address (the P2PS service fetches <resUrl2>.json?type=vod), without the query
		JSONArray res = arr(java.util.Collections.singletonList(obj("resUrl", url, "resUrl2", url.replaceFirst("\\?.*$", ""), "resLevelName", "标清",
				"md5Url", "")));
		JSONArray lectures = cw.getJSONArray("lectureList") == null ? new JSONArray() : cw.getJSONArray("lectureList");
		o.put("multimediaList", arr(java.util.Collections.singletonList(obj("multimediaId", "m" + id, "resList", res, "lectureList", lectures))));
		return o;
	}

	private Object myCourses(Req r) {
		String type = str(r.d, "type"), subject = str(r.d, "subjectId");
		int complete = num(str(r.d, "complete"), 0);
		List<JSONObject> all = new ArrayList<JSONObject>();
		for (Object id : userArr(r.u, "courses")) {
			JSONObject c = course((String) id);
			double s = schedule(c, r.u);
			if ((blank(type) || type.equals("0") || type.equals("-1") || type.equals(c.getString("courseType")))
					&& (blank(subject) || subject.equals(c.getString("subjectId")) || c.getString("courseName").contains(subject))
					&& (complete != 1 || s >= 1) && (complete != 2 || s < 1)) {
				all.add(percent(courseOut(c, r.u)));
			}
		}
		return obj("courseList", page(all, r.d), "totalSize", all.size());
	}

	private Object outline(JSONObject c, JSONObject u) {
		List<JSONObject> chapters = new ArrayList<JSONObject>();
		for (JSONObject ch : list(c.getJSONArray("chapters"))) {
			List<JSONObject> cws = list(ch.getJSONArray("coursewares"));
			chapters.add(obj("chapterId", ch.get("chapterId"), "chapterName", ch.get("chapterName"), "auditionAble",
					cws.stream().anyMatch(cw -> cw.getBooleanValue("auditionAble")), "coursewareId",
					cws.isEmpty() ? "" : cws.get(0).getString("coursewareId"), "coursewareList",
					arr(cws.stream().map(cw -> cwOut(cw, c, u)).collect(Collectors.toList()))));
		}
		return obj("chapterList", arr(chapters), "pageNO", 1);
	}

	private Object playInfo(Req r, JSONObject c, boolean audition) {
		List<JSONObject> cws = coursewares(c).stream().filter(cw -> !audition || cw.getBooleanValue("auditionAble")).collect(Collectors.toList());
		String wanted = str(r.d, "coursewareId");
		String last = null;
		if (r.u != null) {
			JSONObject lp = r.u.getJSONObject("lastPlay");
			if (!blank(wanted) && !audition) {
				setLastPlay(r.u, c.getString("courseId"), wanted);
			} else if (lp != null && lp.getString("courseId").equals(c.getString("courseId"))) {
				last = lp.getString("coursewareId");
			}
		}
		if (last == null) {
			last = blank(wanted) ? (cws.isEmpty() ? "" : cws.get(0).getString("coursewareId")) : wanted;
		}
		return obj("courseId", c.get("courseId"), "originalAbilityId", "", "lastPlayCoursewareId", last, "coursewarePlayList",
				arr(cws.stream().map(cw -> cwOut(cw, c, r.u)).collect(Collectors.toList())));
	}

	private void setLastPlay(JSONObject u, String courseId, String cwId) {
		u.put("lastPlay", obj("courseId", courseId, "coursewareId", cwId));
	}

	private Object notes(Req r) {
		String courseId = str(r.d, "courseId"), cwId = str(r.d, "courseWareId");
		List<JSONObject> all = seedList("notes").stream().filter(n -> n.getString("userId").equals(r.u.getString("userId"))
				&& (blank(courseId) || n.getString("courseId").equals(courseId)) && (blank(cwId) || n.getString("courseWareId").equals(cwId)))
				.map(n -> pick(n, "noteId", "noteContent", "noteCreateTime", "timeStamp")).collect(Collectors.toList());
		return obj("noteList", page(all, r.d), "totalSize", all.size());
	}

	private Object noteCourses(Req r) {
		String type = str(r.d, "courseType"), subject = str(r.d, "subjectId");
		List<JSONObject> all = new ArrayList<JSONObject>();
		for (Object id : userArr(r.u, "courses")) {
			JSONObject c = course((String) id);
			int count = noteCount(r.u, c.getString("courseId"), null);
			if (count > 0 && (blank(type) || type.equals("0") || type.equals("-1") || type.equals(c.getString("courseType")))
					&& (blank(subject) || subject.equals(c.getString("subjectId")))) {
				all.add(obj("courseId", c.get("courseId"), "courseName", c.get("courseName"), "coursePicPath",
						c.get("coursePicPath"), "noteCount", count));
			}
		}
		return obj("courseList", page(all, r.d), "totalSize", all.size());
	}

	private Object noteCoursewares(Req r) {
		JSONObject c = ownedCourse(r.u, str(r.d, "courseId"));
		List<JSONObject> all = new ArrayList<JSONObject>();
		for (JSONObject cw : coursewares(c)) {
			int count = noteCount(r.u, c.getString("courseId"), cw.getString("coursewareId"));
			if (count > 0) {
				all.add(obj("coursewareId", cw.get("coursewareId"), "coursewareName", cw.get("coursewareName"), "noteCount", count));
			}
		}
		return obj("coursewareList", page(all, r.d), "totalSize", all.size());
	}

	private Object deleteNotes(Req r) {
		JSONArray ids = r.d.getJSONArray("noteList");
		if (ids == null || ids.isEmpty()) {
			throw fail("请选择要删除的笔记");
		}
		seed.getJSONArray("notes").removeIf(n -> ids.contains(((JSONObject) n).getString("noteId"))
				&& ((JSONObject) n).getString("userId").equals(r.u.getString("userId")));
		return null;
	}

	private Object lastStudy(Req r) {
		JSONObject lp = r.u.getJSONObject("lastPlay");
		if (lp == null) {
			return null;
		}
		JSONObject[] ccw = courseware(lp.getString("coursewareId"));
		return obj("lastCourse", courseOut(ccw[0], r.u), "lastCourseWare", cwOut(ccw[1], ccw[0], r.u));
	}

	private Object playInit5(Req r) {
		JSONObject[] ccw = courseware(str(r.d, "courseWareId"));
		JSONObject p = progress(r.u, ccw[1].getString("coursewareId"));
		setLastPlay(r.u, ccw[0].getString("courseId"), ccw[1].getString("coursewareId"));
		return obj("userId", r.u.get("userId"), "classId", str(r.d, "classId"), "courseId", ccw[0].get("courseId"), "courseWareId",
				ccw[1].get("coursewareId"), "studySchedule", (long) p.getDoubleValue("schedule"), "studyCurrentScale", p.getLongValue("position"),
				"intervalTime", 30, "primaryKey", "pk-" + r.u.getString("userId") + "-" + ccw[1].getString("coursewareId"), "customData", "");
	}

	/** Stores a position and the schedule it gives (the larger one is kept). */
	private JSONObject storeProgress(JSONObject u, JSONObject cw, long position, double schedule) {
		JSONObject p = progress(u, cw.getString("coursewareId"));
		double s = schedule > 0 ? schedule : 100.0 * position / Math.max(1, cw.getIntValue("coursewareLength"));
		p.put("position", position);
		p.put("schedule", Math.max(p.getDoubleValue("schedule"), Math.min(100.0, round1(s))));
		return p;
	}

	private Object submit5(Req r) {
		JSONObject[] ccw = courseware(str(r.d, "courseWareId"));
		JSONObject p = storeProgress(r.u, ccw[1], r.d.getLongValue("studyCurrentScale"), 0);
		return obj("courseId", ccw[0].get("courseId"), "courseWareId", ccw[1].get("coursewareId"), "recordId", r.d.getLongValue("recordId"),
				"studyCurrentScale", p.getLongValue("position"));
	}

	private Object playInit6(Req r) {
		if (blank(str(r.d, "courseWareId"))) {
			// a play outside any course (a single video by URL): nothing is recorded, interval -1 = no submits
			return obj("userId", r.u.get("userId"), "classId", str(r.d, "classId"), "courseId", "", "courseWareId", "", "originalAbilityId", "",
					"core", obj("lessonId", "", "studySchedule", 0, "studyCurrentScale", 0, "primaryKey", "", "timingMode", "schedule", "token",
							str(r.d, "token"), "lessonStatus", "incomplete", "coursewareRecordId", "", "courseRecordId", ""),
					"objectives", obj("policy", obj("intervalTime", -1)));
		}
		JSONObject[] ccw = courseware(str(r.d, "courseWareId"));
		String cwId = ccw[1].getString("coursewareId");
		JSONObject p = progress(r.u, cwId);
		setLastPlay(r.u, ccw[0].getString("courseId"), cwId);
		double s = p.getDoubleValue("schedule");
		JSONObject core = obj("lessonId", cwId, "studySchedule", s, "studyCurrentScale", p.getIntValue("position"), "primaryKey",
				"pk-" + r.u.getString("userId") + "-" + cwId, "timingMode", "schedule", "token",
				blank(str(r.d, "token")) ? r.u.getString("userId") : str(r.d, "token"), "lessonStatus", s >= 100 ? "completed" : "incomplete",
				"coursewareRecordId", "cwr-" + r.u.getString("userId") + "-" + cwId, "courseRecordId",
				"cr-" + r.u.getString("userId") + "-" + ccw[0].getString("courseId"));
		return obj("userId", r.u.get("userId"), "classId", str(r.d, "classId"), "courseId", ccw[0].get("courseId"), "courseWareId", cwId,
				"originalAbilityId", str(r.d, "abilityId"), "core", core, "objectives", obj("policy", obj("intervalTime", 30)));
	}

	private Object submit6(Req r) {
		JSONObject[] ccw = courseware(str(r.d, "courseWareId"));
		JSONObject p = storeProgress(r.u, ccw[1], r.d.getLongValue("studyCurrentScale"), r.d.getDoubleValue("studySchedule"));
		return obj("courseId", ccw[0].get("courseId"), "courseWareId", ccw[1].get("coursewareId"), "recordId", r.d.getLongValue("recordId"),
				"core", obj("studySchedule", p.getDoubleValue("schedule"), "studyCurrentScale", p.getIntValue("position")));
	}

	// ------------------------------------------------------------------ questions

	private JSONObject question(String id) {
		JSONObject q = find("questions", "questionId", id);
		if (q == null) {
			throw fail("试题不存在");
		}
		return q;
	}

	private List<JSONObject> questions(Predicate<JSONObject> filter) {
		return seedList("questions").stream().filter(filter).collect(Collectors.toList());
	}

	/** Where an exam point sits: {subject, chapter, enumeration, point}. */
	private JSONObject[] pointPath(String pointId) {
		for (JSONObject ch : seedList("chapters")) {
			for (JSONObject en : list(ch.getJSONArray("enumerations"))) {
				for (JSONObject kp : list(en.getJSONArray("examinePoints"))) {
					if (kp.getString("examinePointId").equals(pointId)) {
						return new JSONObject[] { find("subjects", "subjectId", ch.getString("subjectId")), ch, en, kp };
					}
				}
			}
		}
		throw fail("考点不存在");
	}

	/** syllabusType 1 subject, 2 chapter, 3 enumeration, 4 exam point; anything else matches all. */
	private boolean inSyllabus(JSONObject q, String id, int type) {
		if (type < 1 || type > 4 || blank(id)) {
			return true;
		}
		JSONObject[] path = pointPath(q.getString("examinePointId"));
		String[] keys = { "subjectId", "chapterId", "enumerationId", "examinePointId" };
		return path[type - 1].getString(keys[type - 1]).equals(id);
	}

	private static boolean correct(JSONObject q, Collection<?> answers) {
		return answers != null && !answers.isEmpty() && new HashSet<Object>(answers).equals(new HashSet<Object>(q.getJSONArray("correctAnswers")));
	}

	private JSONObject questionBase(JSONObject q) {
		JSONObject[] path = pointPath(q.getString("examinePointId"));
		JSONObject o = pick(q, "questionId", "questionObjectType", "topic", "description", "difficulty", "year", "correctAnswers");
		o.put("questionType", q.get("questionObjectType"));
		o.put("dryContent", str(q, "dryContent"));
		o.put("configurationItems", arr(list(q.getJSONArray("configurationItems")).stream()
				.map(c -> obj("optionId", c.get("optionId"), "content", c.get("content"), "isUser", false)).collect(Collectors.toList())));
		// the whole syllabus path, subject (1) .. exam point (4)
		o.put("relationExaminePointList", arr(java.util.Arrays.asList(
				obj("syllabusId", path[0].get("subjectId"), "syllabusName", path[0].get("subjectName"), "syllabusType", 1),
				obj("syllabusId", path[1].get("chapterId"), "syllabusName", path[1].get("chapterName"), "syllabusType", 2),
				obj("syllabusId", path[2].get("enumerationId"), "syllabusName", path[2].get("enumerationName"), "syllabusType", 3),
				obj("syllabusId", path[3].get("examinePointId"), "syllabusName", path[3].get("name"), "syllabusType", 4))));
		o.put("haveLesson", seedList("courses").stream().anyMatch(c -> list(c.getJSONArray("examinationPointList")).stream()
				.anyMatch(p -> p.getString("examinationPointId").equals(q.getString("examinePointId")))));
		o.put("haveQuestion", !questions(x -> x.getBooleanValue("strengthen") && x.getString("examinePointId").equals(q.getString("examinePointId"))).isEmpty());
		return o;
	}

	private JSONObject bankRecord(JSONObject u, String qid) {
		JSONObject bank = userObj(u, "bank");
		if (!bank.containsKey(qid)) {
			bank.put(qid, obj("answersResult", new JSONArray(), "correct", false, "total", 0, "wrong", 0, "mastered", false, "time", ""));
		}
		return bank.getJSONObject(qid);
	}

	private JSONObject record(JSONObject u, String qid) {
		return userObj(u, "bank").getJSONObject(qid);
	}

	private void recordAnswer(JSONObject u, JSONObject q, JSONArray answers) {
		JSONObject rec = bankRecord(u, q.getString("questionId"));
		boolean ok = correct(q, answers);
		rec.put("answersResult", answers);
		rec.put("correct", ok);
		rec.put("total", rec.getIntValue("total") + 1);
		rec.put("time", now());
		if (!ok) {
			rec.put("wrong", rec.getIntValue("wrong") + 1);
			rec.put("mastered", false);
		}
	}

	private boolean isWrong(JSONObject u, JSONObject q) {
		JSONObject rec = record(u, q.getString("questionId"));
		return rec != null && rec.getIntValue("wrong") > 0 && !rec.getBooleanValue("mastered");
	}

	/** A bank question with the user's own history on it. */
	private JSONObject bankOut(JSONObject q, JSONObject u) {
		JSONObject o = questionBase(q);
		JSONObject rec = record(u, q.getString("questionId"));
		// the bank it belongs to: 1 real, 2 strengthen (sent back as the wrong-question category)
		o.put("questionOwnType", q.getBooleanValue("real") ? 1 : 2);
		o.put("answersResult", rec == null ? new JSONArray() : rec.getJSONArray("answersResult"));
		o.put("answered", rec != null && rec.getIntValue("total") > 0);
		o.put("answersResultState", rec == null || rec.getIntValue("total") == 0 ? 2 : rec.getBooleanValue("correct") ? 1 : 3);
		o.put("totalAnsweredCount", rec == null ? 0 : rec.getIntValue("total"));
		o.put("answerWrongCount", rec == null ? 0 : rec.getIntValue("wrong"));
		o.put("mastered", rec != null && rec.getBooleanValue("mastered"));
		o.put("personAbility", rec == null || rec.getIntValue("total") == 0 ? 0
				: round1(100.0 * (rec.getIntValue("total") - rec.getIntValue("wrong")) / rec.getIntValue("total")));
		o.put("score", 1);
		return o;
	}

	/** The paper-shaped reply of the question screens: one big question per question type. */
	private JSONObject paperShape(String name, List<JSONObject> qs) {
		// one big question, ordered by type: the question screens submit the pages of the first one only
		List<JSONObject> ordered = qs.stream().sorted(Comparator.comparingInt(q -> q.getIntValue("questionObjectType")))
				.collect(Collectors.toList());
		for (int j = 0; j < ordered.size(); j++) {
			ordered.get(j).put("index", 0);
			ordered.get(j).put("subIndex", j);
		}
		List<JSONObject> bigs = new ArrayList<JSONObject>();
		if (!ordered.isEmpty()) {
			bigs.add(obj("bigQuestionId", "b1", "name", name, "position", 0, "answerQuestionDtos", arr(ordered)));
		}
		return obj("name", name, "answerExamPaperId", "", "examPaperId", "", "started", true, "score", 0, "totalScore", qs.size(),
				"examTimeLength", 0, "surplusTime", 0, "questionItemDtos", arr(bigs), "totalCount", qs.size());
	}

	private String syllabusName(String id, int type) {
		JSONObject o = type == 1 ? find("subjects", "subjectId", id) : type == 2 ? find("chapters", "chapterId", id) : null;
		return blank(id) ? "" : type == 1 || type == 2 ? (o == null ? "" : o.getString(type == 1 ? "subjectName" : "chapterName"))
				: type == 3 ? enumeration(id).getString("enumerationName") : type == 4 ? pointPath(id)[3].getString("name") : "";
	}

	private Object questionItem(Req r) {
		boolean wrong = Boolean.parseBoolean(str(r.d, "wrong"));
		String id = str(r.d, "syllabusId");
		int type = num(str(r.d, "syllabusType"), 4);
		List<JSONObject> qs = questions(q -> inSyllabus(q, id, type) && (wrong ? isWrong(r.u, q) : q.getBooleanValue("strengthen")))
				.stream().map(q -> bankOut(q, r.u)).collect(Collectors.toList());
		return paperShape(syllabusName(id, type), qs);
	}

	private List<JSONObject> realQuery(Req r) {
		String id = str(r.d, "syllabusId"), year = str(r.d, "year");
		int type = num(str(r.d, "syllabusType"), 0), qt = num(str(r.d, "questionType"), 0);
		return questions(q -> q.getBooleanValue("real") && inSyllabus(q, id, type) && (blank(year) || year.equals(q.getString("year")))
				&& (qt == 0 || qt == q.getIntValue("questionObjectType")));
	}

	private int answeredCount(JSONObject u, List<JSONObject> qs) {
		return (int) qs.stream().filter(q -> record(u, q.getString("questionId")) != null
				&& record(u, q.getString("questionId")).getIntValue("total") > 0).count();
	}

	private Object realBySubject(JSONObject u, int questionType) {
		return obj("realQuestionList", arr(seedList("subjects").stream().map(s -> {
			List<JSONObject> qs = questions(q -> q.getBooleanValue("real") && inSyllabus(q, s.getString("subjectId"), 1)
					&& (questionType == 0 || q.getIntValue("questionObjectType") == questionType));
			int done = answeredCount(u, qs);
			long right = qs.stream().filter(q -> record(u, q.getString("questionId")) != null
					&& record(u, q.getString("questionId")).getBooleanValue("correct")).count();
			return obj("subjectId", s.get("subjectId"), "subjectName", s.get("subjectName"), "totalRealQuestionCount", qs.size(),
					"completeRealQuestionCount", done, "incompleteRealQuestionCount", qs.size() - done, "correctPercent",
					done == 0 ? 0 : round1(100.0 * right / done));
		}).collect(Collectors.toList())), "pageNO", 1);
	}

	private Object realByYear(Req r) {
		List<String> years = questions(q -> q.getBooleanValue("real")).stream().map(q -> q.getString("year")).distinct()
				.sorted(Comparator.reverseOrder()).collect(Collectors.toList());
		List<JSONObject> all = years.stream().map(y -> {
			List<JSONObject> qs = questions(q -> q.getBooleanValue("real") && y.equals(q.getString("year")));
			return obj("year", y, "totalRealQuestionCount", qs.size(), "completeRealQuestionCount", answeredCount(r.u, qs), "questionTypeList",
					arr(qs.stream().map(q -> q.getIntValue("questionObjectType")).distinct().sorted()
							.map(t -> obj("questionType", t, "questionTypeName", TYPE_NAMES[t])).collect(Collectors.toList())));
		}).collect(Collectors.toList());
		return obj("realQuestionList", page(all, r.d));
	}

	private Object yearInfos(Req r) {
		String id = str(r.d, "syllabusId");
		int type = num(str(r.d, "syllabusType"), 0);
		List<JSONObject> qs = questions(q -> q.getBooleanValue("real") && inSyllabus(q, id, type));
		return obj("yearInfoList", arr(qs.stream().map(q -> q.getString("year")).distinct().sorted(Comparator.reverseOrder())
				.map(y -> obj("year", y, "infos", arr(qs.stream().filter(q -> y.equals(q.getString("year")))
						.map(q -> obj("year", y, "type", TYPE_NAMES[q.getIntValue("questionObjectType")].replace("型题", ""), "questionId", q.get("questionId"), "answered",
								answeredCount(r.u, java.util.Collections.singletonList(q)) > 0))
						.collect(Collectors.toList()))))
				.collect(Collectors.toList())));
	}

	private Object bankChapters(Req r) {
		Predicate<JSONObject> kind = kind(r.u, str(r.d, "type"));
		return obj("chapterList", arr(seedList("chapters").stream()
				.filter(ch -> ch.getString("subjectId").equals(str(r.d, "subjectId"))
						&& !questions(q -> kind.test(q) && inSyllabus(q, ch.getString("chapterId"), 2)).isEmpty())
				.map(ch -> pick(ch, "chapterId", "chapterName")).collect(Collectors.toList())));
	}

	/** type 1 real, 2 strengthen, 3 the user's wrong questions. */
	private Predicate<JSONObject> kind(JSONObject u, String type) {
		return type.equals("3") ? q -> isWrong(u, q) : type.equals("2") ? q -> q.getBooleanValue("strengthen") : q -> q.getBooleanValue("real");
	}

	private Object bankEnumerations(Req r) {
		String type = str(r.d, "type");
		Predicate<JSONObject> kind = kind(r.u, type);
		JSONObject ch = find("chapters", "chapterId", str(r.d, "chapterId"));
		if (ch == null) {
			throw fail("章节不存在");
		}
		return obj("enumerationsList", arr(list(ch.getJSONArray("enumerations")).stream().map(en -> {
			List<JSONObject> qs = questions(q -> kind.test(q) && inSyllabus(q, en.getString("enumerationId"), 3));
			boolean master = !qs.isEmpty() && qs.stream().allMatch(q -> {
				JSONObject rec = record(r.u, q.getString("questionId"));
				return rec != null && (type.equals("3") ? rec.getBooleanValue("mastered") : rec.getBooleanValue("correct"));
			});
			return qs.isEmpty() ? null : obj("enumerationId", en.get("enumerationId"), "enumerationName", en.get("enumerationName"),
					"master", master, "isMaster", master);
		}).filter(Objects::nonNull).collect(Collectors.toList())));
	}

	private JSONObject enumeration(String id) {
		for (JSONObject ch : seedList("chapters")) {
			for (JSONObject en : list(ch.getJSONArray("enumerations"))) {
				if (en.getString("enumerationId").equals(id)) {
					return en;
				}
			}
		}
		throw fail("列举不存在");
	}

	private Object pointList(JSONObject u, String enumerationId, String flag) {
		return obj("examinePoints", arr(list(enumeration(enumerationId).getJSONArray("examinePoints")).stream().map(kp -> {
			List<JSONObject> qs = questions(q -> q.getBooleanValue(flag) && q.getString("examinePointId").equals(kp.getString("examinePointId")));
			long right = qs.stream().filter(q -> record(u, q.getString("questionId")) != null
					&& record(u, q.getString("questionId")).getBooleanValue("correct")).count();
			return qs.isEmpty() ? null : obj("examinePointId", kp.get("examinePointId"), "enumerationId", enumerationId, "name", kp.get("name"),
					"questionCount", qs.size(), "answerCount", answeredCount(u, qs), "masterDegree", (int) (100 * right / qs.size()));
		}).filter(Objects::nonNull).collect(Collectors.toList())), "enumerationQuestions", new JSONArray(), "pageNO", 1);
	}

	private Object wrongPoints(Req r) {
		String enumerationId = str(r.d, "enumerationId");
		return obj("examinePoints", arr(list(enumeration(enumerationId).getJSONArray("examinePoints")).stream().map(kp -> {
			List<JSONObject> qs = questions(q -> q.getString("examinePointId").equals(kp.getString("examinePointId")));
			long wrong = qs.stream().filter(q -> record(r.u, q.getString("questionId")) != null
					&& record(r.u, q.getString("questionId")).getIntValue("wrong") > 0).count();
			long notMaster = qs.stream().filter(q -> isWrong(r.u, q)).count();
			return wrong == 0 ? null : obj("examinePointId", kp.get("examinePointId"), "enumerationId", enumerationId, "name", kp.get("name"),
					"answerCount", answeredCount(r.u, qs), "wrongQuestionCount", wrong, "notMasterQuestionCount", notMaster);
		}).filter(Objects::nonNull).collect(Collectors.toList())), "enumerationQuestions", new JSONArray(), "pageNO", 1);
	}

	private JSONObject wrongStats(JSONObject u, List<JSONObject> qs) {
		int total = 0, wrong = 0;
		for (JSONObject q : qs) {
			JSONObject rec = record(u, q.getString("questionId"));
			if (rec != null) {
				total += rec.getIntValue("total");
				wrong += rec.getIntValue("wrong");
			}
		}
		return obj("totalAnswerCount", total, "winRatePercent", total == 0 ? 0 : round1(100.0 * (total - wrong) / total),
				"wrongQuestionsCount", qs.stream().filter(q -> isWrong(u, q)).count());
	}

	private Object wrongStatistics(Req r) {
		JSONObject o = wrongStats(r.u, seedList("questions"));
		o.put("wrongQuestionList", arr(seedList("subjects").stream().map(s -> {
			JSONObject x = wrongStats(r.u, questions(q -> inSyllabus(q, s.getString("subjectId"), 1)));
			x.put("subjectId", s.get("subjectId"));
			x.put("subjectName", s.get("subjectName"));
			return x;
		}).collect(Collectors.toList())));
		o.put("pageNO", 1);
		return o;
	}

	private Object postAllQuestion(Req r) {
		JSONArray answers = r.d.getJSONArray("answers");
		if (answers == null || answers.isEmpty()) {
			throw fail("没有要提交的答案");
		}
		JSONObject lastQ = null;
		for (JSONObject a : list(answers)) {
			lastQ = question(a.getString("questionId"));
			recordAnswer(r.u, lastQ, a.getJSONArray("answersResult") == null ? new JSONArray() : a.getJSONArray("answersResult"));
		}
		int enterType = num(str(r.d, "enterType"), 1);
		JSONObject[] path = pointPath(lastQ.getString("examinePointId"));
		boolean byPoint = enterType == 1;
		userObj(r.u, "lastQuestion").put(str(r.d, "questionCategory"), obj("enterType", enterType, "questionType",
				lastQ.get("questionObjectType"), "syllabusId", byPoint ? path[3].get("examinePointId") : path[0].get("subjectId"),
				"syllabusName", byPoint ? path[3].get("name") : path[0].get("subjectName"), "syllabusType", byPoint ? 4 : 1,
				"questionIsAnswerLog", 1, "questionId", lastQ.get("questionId"), "questionName", lastQ.get("topic"), "subjectName",
				path[0].get("subjectName"), "year", str(lastQ, "year")));
		return obj("examUseTime", 0);
	}

	private Object setMark(Req r) {
		boolean marked = Boolean.parseBoolean(str(r.d, "marked"));
		JSONObject ap = answerPapers.get(str(r.d, "id"));
		if (ap != null && ap.getString("userId").equals(r.u.getString("userId"))) {
			JSONObject q = paperQuestion(paper(ap.getString("examRoundId")), num(str(r.d, "index"), 0), num(str(r.d, "subIndex"), 0));
			ap.getJSONObject("marked").put(q.getString("questionId"), marked);
		}
		return obj("marked", marked);
	}

	// ------------------------------------------------------------------ exchange

	private String exchangeKey(JSONObject d) {
		return str(d, "contentType") + "|" + str(d, "syllabusType") + "|" + str(d, "syllabusId");
	}

	private String courseForPoint(JSONObject u, String pointId) {
		for (JSONObject c : seedList("courses")) {
			if (list(c.getJSONArray("examinationPointList")).stream().anyMatch(p -> p.getString("examinationPointId").equals(pointId))) {
				return c.getString("courseId");
			}
		}
		return "";
	}

	private int restCount(JSONObject u, int contentType) {
		int rest = 0;
		for (JSONObject p : list(userArr(u, "packages"))) {
			if (find("exchangePackages", "exchangePackageId", p.getString("exchangePackageId")).getIntValue("exchangePackageType") == contentType) {
				rest += p.getIntValue("allExchangeCount") - p.getIntValue("exchangedCount");
			}
		}
		return rest;
	}

	private Object exchange(Req r) {
		int contentType = num(str(r.d, "contentType"), 0);
		String key = exchangeKey(r.d);
		if (!userArr(r.u, "exchanged").contains(key)) {
			JSONObject pkg = null;
			for (JSONObject p : list(userArr(r.u, "packages"))) {
				if (pkg == null && p.getIntValue("allExchangeCount") > p.getIntValue("exchangedCount") && find("exchangePackages",
						"exchangePackageId", p.getString("exchangePackageId")).getIntValue("exchangePackageType") == contentType) {
					pkg = p;
				}
			}
			if (pkg == null) {
				throw fail("兑换次数不足");
			}
			pkg.put("exchangedCount", pkg.getIntValue("exchangedCount") + 1);
			String id = str(r.d, "syllabusId");
			int type = num(str(r.d, "syllabusType"), 4);
			String pointName = syllabusName(id, type);
			userArr(r.u, "exchangeLog").add(obj("exchangePackageId", pkg.get("exchangePackageId"), "itemId", nextId("log"), "itemName",
					contentType == 1 ? "兑换考点课程" : "兑换强化练习", "createTime", now(), "deductionCount", 1, "cost", 1, "pointName",
					arr(java.util.Collections.singletonList(pointName))));
			userArr(r.u, "exchanged").add(key);
			if (contentType == 1) {
				String courseId = courseForPoint(r.u, id);
				if (!blank(courseId) && !userArr(r.u, "courses").contains(courseId)) {
					userArr(r.u, "courses").add(courseId);
				}
			}
		}
		return obj("exchangeRestCount", restCount(r.u, contentType));
	}

	private JSONObject userPackage(JSONObject u, String id) {
		for (JSONObject p : list(userArr(u, "packages"))) {
			if (p.getString("exchangePackageId").equals(id)) {
				return p;
			}
		}
		throw fail("兑换包不存在");
	}

	private JSONObject packageOut(JSONObject p) {
		JSONObject o = pick(find("exchangePackages", "exchangePackageId", p.getString("exchangePackageId")), "exchangePackageId",
				"exchangePackageName", "exchangePackagePicPath", "exchangePackageType", "typeUnit", "validDate");
		o.put("allExchangeCount", p.getIntValue("allExchangeCount"));
		o.put("exchangedCount", p.getIntValue("exchangedCount"));
		return o;
	}

	// ------------------------------------------------------------------ papers

	private JSONObject paper(String round) {
		JSONObject p = find("papers", "examRoundId", round);
		if (p == null) {
			throw fail("试卷不存在");
		}
		return p;
	}

	private JSONObject selfTestPaper() {
		for (JSONObject p : seedList("papers")) {
			if (p.getIntValue("paperTypes") == 3) {
				return p;
			}
		}
		throw fail("没有自测试卷");
	}

	private List<JSONObject[]> paperQuestions(JSONObject p) {
		List<JSONObject[]> l = new ArrayList<JSONObject[]>();
		for (JSONObject big : list(p.getJSONArray("bigQuestions"))) {
			for (JSONObject ref : list(big.getJSONArray("questions"))) {
				l.add(new JSONObject[] { question(ref.getString("questionId")), ref });
			}
		}
		return l;
	}

	private JSONObject paperQuestion(JSONObject p, int index, int subIndex) {
		List<JSONObject> bigs = list(p.getJSONArray("bigQuestions"));
		if (index < 0 || index >= bigs.size() || subIndex < 0 || subIndex >= bigs.get(index).getJSONArray("questions").size()) {
			throw fail("试题序号有误");
		}
		return question(bigs.get(index).getJSONArray("questions").getJSONObject(subIndex).getString("questionId"));
	}

	private double totalScore(JSONObject p) {
		return paperQuestions(p).stream().mapToDouble(x -> x[1].getDoubleValue("score")).sum();
	}

	private JSONObject answerPaper(JSONObject u, String id) {
		JSONObject ap = answerPapers.get(id);
		if (ap == null || !ap.getString("userId").equals(u.getString("userId"))) {
			throw fail("答卷不存在");
		}
		return ap;
	}

	private List<JSONObject> answerPapersOf(JSONObject u, String round) {
		return answerPapers.values().stream().filter(ap -> ap.getString("userId").equals(u.getString("userId"))
				&& (round == null || ap.getString("examRoundId").equals(round))).collect(Collectors.toList());
	}

	/** Handed-in answer papers of the user, oldest first. */
	private List<JSONObject> scored(JSONObject u) {
		return answerPapersOf(u, null).stream().filter(ap -> ap.getBooleanValue("complete"))
				.sorted(Comparator.comparing(ap -> ap.getString("completeTime"))).collect(Collectors.toList());
	}

	private double ability(JSONObject ap) {
		double total = totalScore(paper(ap.getString("examRoundId")));
		return total == 0 ? 0 : round1(100.0 * ap.getDoubleValue("score") / total);
	}

	private JSONObject openAnswerPaper(JSONObject u, JSONObject p) {
		for (JSONObject ap : answerPapersOf(u, p.getString("examRoundId"))) {
			if (!ap.getBooleanValue("complete")) {
				return ap;
			}
		}
		// "repeatCount" in the seed: how often a paper may be sat (absent = no limit)
		if (p.getIntValue("repeatCount") > 0 && answerPapersOf(u, p.getString("examRoundId")).size() >= p.getIntValue("repeatCount")) {
			throw fail("该试卷的考试次数已用完");
		}
		JSONObject ap = obj("answerExamPaperId", nextId("ap"), "examRoundId", p.get("examRoundId"), "userId", u.get("userId"), "enterTime",
				now(), "enterMillis", System.currentTimeMillis(), "complete", false, "completeTime", "", "score", 0.0, "examUseTime", 0,
				"answers", new JSONObject(true), "marked", new JSONObject(true));
		answerPapers.put(ap.getString("answerExamPaperId"), ap);
		return ap;
	}

	private long surplus(JSONObject ap, JSONObject p) {
		return ap.getBooleanValue("complete") ? 0
				: Math.max(0, p.getLongValue("examTimeLength") * 60 - (System.currentTimeMillis() - ap.getLongValue("enterMillis")) / 1000);
	}

	private JSONObject apOut(JSONObject ap) {
		JSONObject p = paper(ap.getString("examRoundId"));
		boolean done = ap.getBooleanValue("complete");
		List<JSONObject> bigs = new ArrayList<JSONObject>();
		List<JSONObject> bigSeeds = list(p.getJSONArray("bigQuestions"));
		for (int i = 0; i < bigSeeds.size(); i++) {
			List<JSONObject> qs = new ArrayList<JSONObject>();
			List<JSONObject> refs = list(bigSeeds.get(i).getJSONArray("questions"));
			for (int j = 0; j < refs.size(); j++) {
				JSONObject q = question(refs.get(j).getString("questionId"));
				JSONArray answers = ap.getJSONObject("answers").getJSONArray(q.getString("questionId"));
				boolean ok = correct(q, answers);
				JSONObject o = questionBase(q);
				o.put("questionOwnType", 1);
				o.put("answerPaperId", ap.get("answerExamPaperId"));
				o.put("index", i);
				o.put("subIndex", j);
				o.put("score", refs.get(j).getDoubleValue("score"));
				o.put("answersResult", answers == null ? new JSONArray() : answers);
				o.put("answered", answers != null && !answers.isEmpty());
				o.put("marked", ap.getJSONObject("marked").getBooleanValue(q.getString("questionId")));
				// the review (answer card, answer view) reads 1 right, 2 wrong
				o.put("answersResultState", done ? (ok ? 1 : 2) : 0);
				o.put("answersScore", done && ok ? refs.get(j).getDoubleValue("score") : 0);
				qs.add(o);
			}
			bigs.add(obj("bigQuestionId", bigSeeds.get(i).get("bigQuestionId"), "name", bigSeeds.get(i).get("name"), "position", i,
					"answerQuestionDtos", arr(qs)));
		}
		return obj("userId", ap.get("userId"), "answerExamPaperId", ap.get("answerExamPaperId"), "examPaperId", p.get("examPaperId"),
				"examinationId", p.get("examRoundId"), "name", p.get("name"), "enterTime", ap.get("enterTime"), "completeTime",
				ap.get("completeTime"), "examTimeLength", p.get("examTimeLength"), "examUseTime", ap.get("examUseTime"), "surplusTime",
				surplus(ap, p), "passScore", p.get("passScore"), "score", ap.get("score"), "totalScore", totalScore(p), "started", true,
				"questionItemDtos", arr(bigs), "totalCount", paperQuestions(p).size());
	}

	private JSONObject paperInfo(JSONObject p) {
		JSONObject o = pick(p, "examRoundId", "examPaperId", "name", "beginTime", "endTime", "examTimeLength", "examExplain", "examModeType",
				"mandatorySubmission");
		o.put("totalScore", totalScore(p));
		return o;
	}

	private double rightPercent(JSONObject ap) {
		List<JSONObject[]> qs = paperQuestions(paper(ap.getString("examRoundId")));
		long right = qs.stream().filter(x -> correct(x[0], ap.getJSONObject("answers").getJSONArray(x[0].getString("questionId")))).count();
		return qs.isEmpty() ? 0 : round1(100.0 * right / qs.size());
	}

	private JSONObject paperListOut(JSONObject u, JSONObject p) {
		List<JSONObject> aps = answerPapersOf(u, p.getString("examRoundId"));
		List<JSONObject> done = aps.stream().filter(ap -> ap.getBooleanValue("complete")).collect(Collectors.toList());
		JSONObject latest = aps.isEmpty() ? null : aps.get(aps.size() - 1);
		JSONObject lastDone = done.isEmpty() ? null : done.get(done.size() - 1);
		JSONObject o = pick(p, "examRoundId", "name", "beginTime", "endTime", "examTimeLength", "passScore", "paperTypes", "stage",
				"mandatorySubmission");
		o.put("examinationId", p.get("examPaperId"));
		o.put("answerPaperId", latest == null ? "" : latest.get("answerExamPaperId"));
		o.put("enterTime", latest == null ? "" : latest.get("enterTime"));
		o.put("surplusTime", latest == null || latest.getBooleanValue("complete") ? p.getLongValue("examTimeLength") * 60 : surplus(latest, p));
		o.put("totalScore", totalScore(p));
		o.put("score", lastDone == null ? 0 : lastDone.get("score"));
		o.put("winRatePercent", lastDone == null ? 0 : rightPercent(lastDone));
		o.put("questionCount", paperQuestions(p).size());
		o.put("repeatCount", p.getIntValue("repeatCount"));
		o.put("historyRepeatCount", done.size());
		o.put("complete", lastDone != null);
		o.put("markComplete", lastDone != null);
		o.put("started", latest != null);
		o.put("passed", lastDone != null && lastDone.getDoubleValue("score") >= p.getDoubleValue("passScore"));
		o.put("completeTime", lastDone == null ? "" : lastDone.get("completeTime"));
		o.put("miss", false);
		return o;
	}

	private Object myPapers(Req r) {
		// "type" is the paper-type menu: 1 self test, 2 comprehensive mock, 3 single-subject mock;
		// "complete" is the progress menu: 0 handed in, 1 not handed in.
		int[] menuToPaperType = { 0, 3, 1, 2 };
		int type = num(str(r.d, "type"), -1), complete = num(str(r.d, "complete"), -1);
		String subject = str(r.d, "subjectId");
		List<JSONObject> all = new ArrayList<JSONObject>();
		for (Object round : userArr(r.u, "papers")) {
			JSONObject p = paper((String) round);
			JSONObject o = paperListOut(r.u, p);
			if ((type < 1 || type > 3 || menuToPaperType[type] == p.getIntValue("paperTypes"))
					&& (complete != 0 || o.getBooleanValue("complete")) && (complete != 1 || !o.getBooleanValue("complete"))
					&& (blank(subject) || subject.equals(p.getString("subjectId")) || p.getString("name").contains(subject))) {
				all.add(o);
			}
		}
		return obj("examList", page(all, r.d), "totalSize", all.size());
	}

	private Object answerHistory(Req r) {
		List<JSONObject> done = answerPapersOf(r.u, str(r.d, "examRoundId")).stream().filter(ap -> ap.getBooleanValue("complete"))
				.collect(Collectors.toList());
		java.util.Collections.reverse(done);
		// a row's "examPaperId" is the answered paper: the app shares it and opens its answers by it
		return obj("answerHistoryList", arr(done.stream().map(ap -> obj("historyAnswerExamPaperId", ap.get("answerExamPaperId"),
				"examPaperId", ap.get("answerExamPaperId"), "enterTime", ap.get("enterTime"), "score", ap.get("score"),
				"conquer", conquer(ability(ap)), "examMode", 1, "markComplete", true)).collect(Collectors.toList())), "pageNo", 1);
	}

	private Object submitSingle(Req r) {
		JSONArray list = r.d.getJSONArray("answerList");
		if (list == null || list.isEmpty()) {
			throw fail("没有要保存的答案");
		}
		for (JSONObject a : list(list)) {
			JSONObject ap = answerPaper(r.u, a.getString("answerExamPaperId"));
			if (ap.getBooleanValue("complete")) {
				throw fail("试卷已交卷");
			}
			JSONObject q = paperQuestion(paper(ap.getString("examRoundId")), a.getIntValue("index"), a.getIntValue("subIndex"));
			ap.getJSONObject("answers").put(q.getString("questionId"), a.getJSONArray("answersResult") == null ? new JSONArray() : a.getJSONArray("answersResult"));
		}
		return null;
	}

	private Object submitAll(Req r) {
		JSONObject reply = r.d.getJSONObject("replyDto");
		if (reply == null) {
			throw fail("没有要提交的答卷");
		}
		JSONObject ap = answerPaper(r.u, reply.getString("answerExamPaperId"));
		if (ap.getBooleanValue("complete")) {
			throw fail("试卷已交卷");
		}
		JSONObject p = paper(ap.getString("examRoundId"));
		HashSet<String> inPaper = new HashSet<String>();
		paperQuestions(p).forEach(x -> inPaper.add(x[0].getString("questionId")));
		for (JSONObject item : list(reply.getJSONArray("questionItems"))) {
			for (JSONObject q : list(item.getJSONArray("questions"))) {
				if (inPaper.contains(q.getString("questionId"))) {
					ap.getJSONObject("answers").put(q.getString("questionId"), q.getJSONArray("answersResult") == null ? new JSONArray()
							: q.getJSONArray("answersResult"));
				}
			}
		}
		boolean first = false;
		if (Boolean.parseBoolean(str(r.d, "end"))) {
			first = answerPapersOf(r.u, p.getString("examRoundId")).stream().noneMatch(x -> x.getBooleanValue("complete"));
			double score = 0;
			for (JSONObject[] x : paperQuestions(p)) {
				JSONArray answers = ap.getJSONObject("answers").getJSONArray(x[0].getString("questionId"));
				if (correct(x[0], answers)) {
					score += x[1].getDoubleValue("score");
				}
				if (answers != null && !answers.isEmpty()) {
					recordAnswer(r.u, x[0], answers);
				}
			}
			ap.put("score", score);
			ap.put("complete", true);
			ap.put("completeTime", now());
			ap.put("examUseTime", (int) Math.min(p.getLongValue("examTimeLength") * 60,
					(System.currentTimeMillis() - ap.getLongValue("enterMillis")) / 1000));
		}
		return obj("firstSubmit", first);
	}

	// ------------------------------------------------------------------ evaluation

	private double conquer(double ability) {
		List<JSONObject> schools = new ArrayList<JSONObject>();
		seedList("provinces").forEach(p -> schools.addAll(list(p.getJSONArray("schoolList"))));
		long beaten = schools.stream().filter(s -> s.getDoubleValue("scoreLine") <= ability).count();
		return schools.isEmpty() ? 0 : round1(100.0 * beaten / schools.size());
	}

	/** The answer paper asked for, else the user's latest handed-in one (null when none). */
	private JSONObject evaluated(Req r) {
		String id = str(r.d, "answerPaperId");
		if (!blank(id)) {
			JSONObject ap = answerPaper(r.u, id);
			if (!ap.getBooleanValue("complete")) {
				throw fail("该试卷尚未交卷");
			}
			return ap;
		}
		List<JSONObject> scored = scored(r.u);
		return scored.isEmpty() ? null : scored.get(scored.size() - 1);
	}

	private Object comprehensive(Req r) {
		JSONObject ap = evaluated(r);
		List<JSONObject> scored = scored(r.u);
		if (ap == null) {
			return obj("name", "", "score", 0, "avgScore", 0, "createTime", "", "examUseTime", 0, "conquer", -1, "initAbility", 0,
					"currentAbility", 0, "averageAbility", 0, "totalAbility", 100);
		}
		List<JSONObject> same = scored.stream().filter(x -> x.getString("examRoundId").equals(ap.getString("examRoundId"))).collect(Collectors.toList());
		return obj("name", paper(ap.getString("examRoundId")).get("name"), "score", ap.get("score"), "avgScore",
				round1(same.stream().mapToDouble(x -> x.getDoubleValue("score")).average().orElse(0)), "createTime", ap.get("completeTime"),
				"examUseTime", ap.get("examUseTime"), "conquer", conquer(ability(ap)), "initAbility", ability(scored.get(0)), "currentAbility",
				ability(ap), "averageAbility", round1(scored.stream().mapToDouble(this::ability).average().orElse(0)), "totalAbility", 100);
	}

	private Object collegeBeat(Req r) {
		JSONObject ap = evaluated(r);
		JSONObject school = school(r.u.getString("schoolId"));
		double ability = ap == null ? 0 : ability(ap);
		long number = 0;
		for (JSONObject p : seedList("provinces")) {
			number += list(p.getJSONArray("schoolList")).stream().filter(s -> s.getDoubleValue("scoreLine") <= ability).count();
		}
		return obj("name", school == null ? "" : school.get("schoolName"), "number", ap == null ? 0 : number, "conquer",
				ap == null ? -1 : conquer(ability), "comprehensiveAbility", ability / 100);
	}

	/** Share of right answers per dimension over the given answer papers (type 1 subject, else question type). */
	private Map<String, double[]> dimensionStats(List<JSONObject> aps, int type) {
		Map<String, double[]> m = new LinkedHashMap<String, double[]>();
		if (type == 1) {
			seedList("subjects").forEach(s -> m.put(s.getString("subjectName"), new double[2]));
		} else {
			for (int t = 1; t <= 4; t++) {
				m.put(TYPE_NAMES[t], new double[2]);
			}
		}
		for (JSONObject ap : aps) {
			for (JSONObject[] x : paperQuestions(paper(ap.getString("examRoundId")))) {
				String dim = type == 1 ? pointPath(x[0].getString("examinePointId"))[0].getString("subjectName")
						: TYPE_NAMES[x[0].getIntValue("questionObjectType")];
				double[] c = m.get(dim);
				c[1]++;
				if (correct(x[0], ap.getJSONObject("answers").getJSONArray(x[0].getString("questionId")))) {
					c[0]++;
				}
			}
		}
		return m;
	}

	private static double pct(double[] c) {
		return c == null || c[1] == 0 ? 0 : round1(100 * c[0] / c[1]);
	}

	private Object byType(Req r) {
		int type = num(str(r.d, "type"), 1);
		JSONObject ap = evaluated(r);
		List<JSONObject> scored = scored(r.u);
		Map<String, double[]> now = dimensionStats(ap == null ? new ArrayList<JSONObject>() : java.util.Collections.singletonList(ap), type);
		Map<String, double[]> first = dimensionStats(scored.isEmpty() ? scored : scored.subList(0, 1), type);
		Map<String, double[]> avg = dimensionStats(scored, type);
		return obj("legendNameList", arr(java.util.Arrays.asList("本次能力", "平均能力", "初始能力")), "abilityValues",
				arr(now.keySet().stream().map(k -> obj("dimensionName", k, "abilityValue", pct(now.get(k)), "averageAbilityValue",
						pct(avg.get(k)), "originalAbilityValue", pct(first.get(k)))).collect(Collectors.toList())));
	}

	private Object trend(Req r) {
		int step = num(str(r.d, "orderByDay"), 0) == 1 ? 5 : 1;
		LocalDate today = LocalDate.now();
		List<JSONObject> scored = scored(r.u);
		List<String> names = new ArrayList<String>();
		names.add("综合");
		seedList("subjects").forEach(s -> names.add(s.getString("subjectName")));
		List<String> dates = new ArrayList<String>();
		List<List<Integer>> values = new ArrayList<List<Integer>>();
		names.forEach(n -> values.add(new ArrayList<Integer>()));
		for (int i = 6; i >= 0; i--) {
			LocalDate day = today.minusDays((long) i * step);
			dates.add(day.format(DAY));
			String until = day.format(DAY) + " 23:59:59";
			List<JSONObject> upTo = scored.stream().filter(ap -> ap.getString("completeTime").compareTo(until) <= 0).collect(Collectors.toList());
			Map<String, double[]> m = dimensionStats(upTo, 1);
			double[] all = new double[2];
			m.values().forEach(c -> {
				all[0] += c[0];
				all[1] += c[1];
			});
			values.get(0).add((int) pct(all));
			for (int k = 1; k < names.size(); k++) {
				values.get(k).add((int) pct(m.get(names.get(k))));
			}
		}
		return obj("dateRange", arr(dates), "objectNameList", arr(names), "abilityValues",
				arr(values.stream().map(v -> obj("data", arr(v))).collect(Collectors.toList())));
	}

	// ------------------------------------------------------------------ orders and mall

	private JSONObject sku(String id) {
		JSONObject s = find("skus", "produceSkuId", id);
		if (s == null) {
			throw fail("商品不存在");
		}
		return s;
	}

	private List<String> grants(JSONObject sku, String key) {
		JSONObject g = sku.getJSONObject("grants");
		JSONArray a = g == null ? null : g.getJSONArray(key);
		return a == null ? new ArrayList<String>() : a.stream().map(String::valueOf).collect(Collectors.toList());
	}

	private boolean owns(JSONObject u, JSONObject sku) {
		List<String> courses = grants(sku, "courses"), papers = grants(sku, "papers");
		return u != null && (!courses.isEmpty() || !papers.isEmpty()) && userArr(u, "courses").containsAll(courses)
				&& userArr(u, "papers").containsAll(papers);
	}

	private void grant(JSONObject u, JSONObject sku, int qty) {
		for (String c : grants(sku, "courses")) {
			if (!userArr(u, "courses").contains(c)) {
				userArr(u, "courses").add(c);
			}
		}
		for (String p : grants(sku, "papers")) {
			if (!userArr(u, "papers").contains(p)) {
				userArr(u, "papers").add(p);
			}
		}
		JSONArray pkgs = sku.getJSONObject("grants").getJSONArray("packages");
		for (JSONObject g : list(pkgs)) {
			int add = g.getIntValue("count") * qty;
			JSONObject mine = null;
			for (JSONObject p : list(userArr(u, "packages"))) {
				if (p.getString("exchangePackageId").equals(g.getString("exchangePackageId"))) {
					mine = p;
				}
			}
			if (mine == null) {
				userArr(u, "packages").add(obj("exchangePackageId", g.get("exchangePackageId"), "allExchangeCount", add, "exchangedCount", 0));
			} else {
				mine.put("allExchangeCount", mine.getIntValue("allExchangeCount") + add);
			}
		}
	}

	private JSONObject skuOut(JSONObject s, JSONObject u, int count) {
		JSONObject o = pick(s, "produceSkuId", "produceSkuTitle", "produceSkuPicPath", "price", "preferentialPrice", "producePrice",
				"produceType", "availableTime", "freeContent", "publishTime", "desc", "exchangeStandard");
		o.put("produceSkuCount", count);
		o.put("buy", owns(u, s));
		o.put("introduction", new JSONArray());
		return o;
	}

	private Object skuPage(Req r) {
		String low = str(r.d, "lowPrice"), high = str(r.d, "highPrice"), equip = str(r.d, "equipmentType");
		int by = num(str(r.d, "orderByCondition"), 0);
		boolean asc = num(str(r.d, "sortOrder"), 0) == 1;
		List<JSONObject> all = seedList("skus").stream()
				.filter(s -> (blank(low) || s.getDoubleValue("preferentialPrice") >= Double.parseDouble(low))
						&& (blank(high) || s.getDoubleValue("preferentialPrice") <= Double.parseDouble(high))
						&& (blank(equip) || equip.equals("0") || equip.equals(s.getString("equipmentType"))))
				.collect(Collectors.toList());
		if (by == 1 || by == 2) {
			Comparator<JSONObject> c = by == 1 ? Comparator.comparing(s -> s.getString("publishTime"))
					: Comparator.comparingDouble(s -> s.getDoubleValue("preferentialPrice"));
			all.sort(asc ? c : c.reversed());
		}
		List<JSONObject> out = all.stream().map(s -> skuOut(s, r.u, 1)).collect(Collectors.toList());
		return obj("produceSkuList", page(out, r.d), "totalSize", out.size());
	}

	private Object homeProduce(Req r) {
		int courseNo = num(str(r.d, "courseNo"), 0), paperNo = num(str(r.d, "paperNo"), 0);
		List<JSONObject> courses = seedList("skus").stream().filter(s -> !grants(s, "courses").isEmpty()).map(s -> skuOut(s, r.u, 1))
				.collect(Collectors.toList());
		List<JSONObject> papers = seedList("skus").stream().filter(s -> !grants(s, "papers").isEmpty()).map(s -> skuOut(s, r.u, 1))
				.collect(Collectors.toList());
		return obj("courseProduceSkuList", arr(courseNo > 0 && courses.size() > courseNo ? courses.subList(0, courseNo) : courses),
				"paperProduceSkuList", arr(paperNo > 0 && papers.size() > paperNo ? papers.subList(0, paperNo) : papers));
	}

	private Object produceOut(String id, JSONObject u) {
		JSONObject s = find("skus", "produceSkuId", id);
		JSONObject p = find("produces", "produceId", s == null ? id : s.getString("produceId"));
		if (p == null) {
			throw fail("商品不存在");
		}
		List<JSONObject> skus = seedList("skus").stream().filter(x -> x.getString("produceId").equals(p.getString("produceId")))
				.collect(Collectors.toList());
		JSONObject o = pick(p, "produceId", "produceName", "produceType", "producePicPath", "producePicComment", "imagetextDetail", "subject",
				"validDate", "homeType");
		o.put("producePrice", skus.isEmpty() ? 0 : skus.get(0).getDoubleValue("producePrice"));
		o.put("produceSkuList", arr(skus.stream().map(x -> skuOut(x, u, times(x))).collect(Collectors.toList())));
		return o;
	}

	/** The times a SKU grants (its package counts summed; 1 when it grants none): the "N次" of types 1/2. */
	private int times(JSONObject s) {
		JSONArray pkgs = s.getJSONObject("grants").getJSONArray("packages");
		return pkgs == null || pkgs.isEmpty() ? 1 : list(pkgs).stream().mapToInt(g -> g.getIntValue("count")).sum();
	}

	private JSONObject order(JSONObject u, String orderNo) {
		for (JSONObject o : orders) {
			if (o.getString("orderNo").equals(orderNo) && o.getString("userId").equals(u.getString("userId")) && !o.getBooleanValue("hidden")) {
				return o;
			}
		}
		throw fail("订单不存在");
	}

	private JSONObject orderOut(JSONObject o, JSONObject u) {
		JSONObject out = pick(o, "orderNo", "createTime", "orderDeadline", "orderPayTime", "orderPrice", "orderState");
		out.put("produceSkuList", arr(list(o.getJSONArray("items")).stream()
				.map(i -> skuOut(sku(i.getString("produceSkuId")), u, i.getIntValue("purchaseQuantity"))).collect(Collectors.toList())));
		return out;
	}

	private Object createOrder(Req r) {
		List<JSONObject> items = list(r.d.getJSONArray("produceInfoList"));
		if (items.isEmpty()) {
			throw fail("请选择商品");
		}
		BigDecimal total = BigDecimal.ZERO;
		JSONArray lines = new JSONArray();
		for (JSONObject i : items) {
			JSONObject s = sku(i.getString("produceSkuId"));
			int qty = Math.max(1, i.getIntValue("purchaseQuantity"));
			total = total.add(BigDecimal.valueOf(s.getDoubleValue("preferentialPrice")).multiply(BigDecimal.valueOf(qty)));
			lines.add(obj("produceSkuId", s.get("produceSkuId"), "purchaseQuantity", qty));
		}
		LocalDateTime now = LocalDateTime.now();
		String orderNo = now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (++seq);
		orders.add(obj("orderNo", orderNo, "userId", r.u.get("userId"), "createTime", now.format(TIME), "orderDeadline",
				now.plusDays(1).format(TIME), "orderPayTime", "", "orderPrice", total.doubleValue(), "orderState", 1, "items", lines, "hidden", false));
		if (total.signum() == 0) {
			payNotify(orderNo); // nothing to pay: the order is settled at once
		}
		return obj("orderNo", orderNo, "totalAmount", total.setScale(2, java.math.RoundingMode.HALF_UP));
	}

	/** The client folds raw states: 1 pending; 2, 3, 4 paid; 5, 6 refund; 7 cancelled. */
	private static int fold(int state) {
		return state == 1 ? 1 : state >= 2 && state <= 4 ? 2 : state == 5 || state == 6 ? 3 : state == 7 ? 4 : 0;
	}

	private Object orderPage(Req r) {
		int wanted = num(str(r.d, "orderState"), -1);
		List<JSONObject> all = new ArrayList<JSONObject>();
		for (int i = orders.size() - 1; i >= 0; i--) {
			JSONObject o = orders.get(i);
			if (o.getString("userId").equals(r.u.getString("userId")) && !o.getBooleanValue("hidden")
					&& (wanted == -1 || fold(o.getIntValue("orderState")) == wanted)) {
				all.add(orderOut(o, r.u));
			}
		}
		return obj("orderList", page(all, r.d), "totalSize", all.size());
	}

	private Object alipayParameter(Req r) {
		JSONObject o = order(r.u, str(r.d, "orderId"));
		if (o.getIntValue("orderState") != 1) {
			throw fail("订单不是待支付状态");
		}
		List<JSONObject> items = list(o.getJSONArray("items"));
		String subject = items.stream().map(i -> sku(i.getString("produceSkuId")).getString("produceSkuTitle")).collect(Collectors.joining("、"));
		// the user already holds some of what the order grants
		boolean owned = items.stream().map(i -> sku(i.getString("produceSkuId"))).anyMatch(s -> grants(s, "courses").stream()
				.anyMatch(userArr(r.u, "courses")::contains) || grants(s, "papers").stream().anyMatch(userArr(r.u, "papers")::contains));
		String param = "partner=\"standin\"&seller_id=\"standin\"&out_trade_no=\"" + o.getString("orderNo") + "\"&subject=\"" + subject
				+ "\"&body=\"" + subject + "\"&total_fee=\"" + String.format("%.2f", o.getDoubleValue("orderPrice")) + "\"&notify_url=\"" + base
				+ "_pay/notify\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"&it_b_pay=\"30m\"";
		return obj("alipayParameter", param, "existInUserRepository", owned);
	}

	/** The payment gateway's notify: a pending order becomes paid (2) and its goods are granted. */
	private String payNotify(String orderNo) {
		for (JSONObject o : orders) {
			if (o.getString("orderNo").equals(orderNo) && o.getIntValue("orderState") == 1) {
				o.put("orderState", 2);
				o.put("orderPayTime", now());
				JSONObject u = users.get(o.getString("userId"));
				for (JSONObject i : list(o.getJSONArray("items"))) {
					grant(u, sku(i.getString("produceSkuId")), i.getIntValue("purchaseQuantity"));
				}
				return "success";
			}
		}
		return "fail";
	}

	// ------------------------------------------------------------------ study plan

	private Object studyPlan(JSONObject u, boolean withStages) {
		JSONObject sp = seed.getJSONObject("studyPlan");
		LocalDate today = LocalDate.now();
		String round = selfTestPaper().getString("examRoundId");
		String selfTest = scored(u).stream().filter(ap -> ap.getString("examRoundId").equals(round)).map(ap -> ap.getString("completeTime").substring(0, 10))
				.findFirst().orElse(today.format(DAY));
		int coursewaresDone = (int) userObj(u, "progress").values().stream().filter(p -> ((JSONObject) p).getDoubleValue("schedule") >= 100).count();
		int answers = userObj(u, "bank").values().stream().mapToInt(x -> ((JSONObject) x).getIntValue("total")).sum();
		int papers = (int) scored(u).stream().filter(ap -> !ap.getString("examRoundId").equals(round)).count();
		List<JSONObject> stages = new ArrayList<JSONObject>();
		int current = 0;
		List<JSONObject> seedStages = list(sp.getJSONArray("stages"));
		for (int i = 0; i < seedStages.size(); i++) {
			JSONObject st = seedStages.get(i);
			LocalDate start = startDay.plusDays(st.getIntValue("startDay")), end = startDay.plusDays(st.getIntValue("endDay"));
			boolean isCurrent = !today.isBefore(start) && today.isBefore(end);
			if (isCurrent) {
				current = i + 1;
			}
			List<JSONObject> tasks = new ArrayList<JSONObject>();
			double sum = 0;
			for (JSONObject t : list(st.getJSONArray("tasks"))) {
				String kind = t.getString("kind");
				int count = t.getIntValue("taskCount");
				int done = Math.min(count, kind.equals("courseware") ? coursewaresDone : kind.equals("paper") ? papers : answers);
				List<JSONObject> rec = grantsList(t.getJSONArray("recommendSkus"), u);
				sum += 100.0 * done / Math.max(1, count);
				tasks.add(obj("taskId", t.get("taskId"), "taskName", t.get("taskName"), "taskCount", count, "taskUnit", t.get("taskUnit"),
						"completedNumber", done, "incompleteNumber", count - done, "taskProgress", round1(100.0 * done / Math.max(1, count)),
						"hasGrantAuthorization", !rec.isEmpty() && rec.stream().allMatch(x -> x.getBooleanValue("buy")) ? 1 : 0, "recommendProductList", arr(rec)));
			}
			double actual = tasks.isEmpty() ? 0 : round1(sum / tasks.size());
			long length = Math.max(1, ChronoUnit.DAYS.between(start, end));
			double plan = round1(Math.max(0, Math.min(100, 100.0 * ChronoUnit.DAYS.between(start, today) / length)));
			stages.add(obj("stageIndex", String.valueOf(i + 1), "identification", "stage" + (i + 1), "currentStage", isCurrent, "startTime",
					start.format(DAY), "endTime", end.format(DAY), "planProgress", plan, "actualProgress", actual, "progressProportion",
					(int) actual, "studyAdvice", st.get("studyAdvice"), "recommendProduct", arr(grantsList(st.getJSONArray("recommendSkus"), u)),
					"taskList", arr(tasks)));
		}
		JSONObject o = obj("stageIndex", current, "selfTestDate", selfTest, "distanceExamStartDays",
				ChronoUnit.DAYS.between(today, startDay.plusDays(sp.getIntValue("examInDays"))), "todayDate", today.format(DAY));
		if (withStages) {
			o.put("stageList", arr(stages));
		}
		return o;
	}

	private List<JSONObject> grantsList(JSONArray skuIds, JSONObject u) {
		return skuIds == null ? new ArrayList<JSONObject>()
				: skuIds.stream().map(id -> skuOut(sku(String.valueOf(id)), u, 1)).collect(Collectors.toList());
	}

	// ------------------------------------------------------------------ files

	private void serveFile(HttpExchange ex, String name) throws IOException {
		byte[] bytes;
		String type;
		synchronized (this) {
			bytes = uploads.get(name);
		}
		String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
		if (bytes != null) {
			type = ext.equals("png") ? "image/png" : "image/jpeg";
		} else if (ext.equals("png") || ext.equals("jpg") || ext.equals("jpeg")) {
			bytes = image(name, ext.equals("png") ? "png" : "jpg");
			type = ext.equals("png") ? "image/png" : "image/jpeg";
		} else if (ext.equals("pdf")) {
			bytes = pdf(name);
			type = "application/pdf";
		} else if (ext.equals("html")) {
			bytes = ("<html><body><h3>" + name + "</h3></body></html>").getBytes(StandardCharsets.UTF_8);
			type = "text/html; charset=utf-8";
		} else if (ext.equals("mp4")) {
			bytes = video(name);
			type = "video/mp4";
		} else if (ext.equals("apk")) {
			bytes = installer(name);
			type = "application/vnd.android.package-archive";
		} else if (ext.equals("json") && (bytes = vod(name.substring(0, name.length() - 5))) != null) {
			type = "application/json; charset=utf-8";
		} else {
			send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
			return;
		}
		String range = ex.getRequestHeaders().getFirst("Range");
		ex.getResponseHeaders().set("Accept-Ranges", "bytes");
		if (range != null && range.matches("bytes=\\d+-\\d*")) {
			String[] se = range.substring(6).split("-", 2);
			int from = Integer.parseInt(se[0]);
			int to = se.length > 1 && !se[1].isEmpty() ? Math.min(bytes.length - 1, Integer.parseInt(se[1])) : bytes.length - 1;
			if (from < bytes.length && from <= to) {
				ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
				byte[] part = java.util.Arrays.copyOfRange(bytes, from, to + 1);
				ex.getResponseHeaders().set("Content-Type", type);
				ex.sendResponseHeaders(206, part.length);
				ex.getResponseBody().write(part);
				return;
			}
		}
		send(ex, 200, type, bytes);
	}

	private static byte[] image(String name, String format) throws IOException {
		boolean wide = name.startsWith("ad_") || name.startsWith("course") || name.startsWith("guide");
		BufferedImage img = new BufferedImage(wide ? 320 : 120, wide ? 180 : 120, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		Random r = new Random(name.hashCode());
		g.setColor(new Color(r.nextInt(200), r.nextInt(200), r.nextInt(200)));
		g.fillRect(0, 0, img.getWidth(), img.getHeight());
		g.setColor(Color.WHITE);
		g.fillOval(img.getWidth() / 4, img.getHeight() / 4, img.getWidth() / 2, img.getHeight() / 2);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, format, out);
		return out.toByteArray();
	}

	/** A small valid PDF with three pages. */
	private static byte[] pdf(String name) {
		int pages = 3;
		List<String> objs = new ArrayList<String>();
		objs.add("<< /Type /Catalog /Pages 2 0 R >>");
		StringBuilder kids = new StringBuilder();
		for (int i = 0; i < pages; i++) {
			kids.append(4 + 2 * i).append(" 0 R ");
		}
		objs.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
		objs.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
		for (int i = 0; i < pages; i++) {
			String text = "BT /F1 24 Tf 72 720 Td (" + name.replaceAll("[()\\\\]", "") + " - page " + (i + 1) + ") Tj ET";
			objs.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 3 0 R >> >> /Contents " + (5 + 2 * i)
					+ " 0 R >>");
			objs.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
		}
		StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
		List<Integer> offsets = new ArrayList<Integer>();
		for (int i = 0; i < objs.size(); i++) {
			offsets.add(pdf.length());
			pdf.append(i + 1).append(" 0 obj\n").append(objs.get(i)).append("\nendobj\n");
		}
		int xref = pdf.length();
		pdf.append("xref\n0 ").append(objs.size() + 1).append("\n0000000000 65535 f \n");
		for (int off : offsets) {
			pdf.append(String.format("%010d 00000 n \n", off));
		}
		pdf.append("trailer\n<< /Size ").append(objs.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
		return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
	}

	/** Stand-in installer bytes for the update check: a zip signature followed by filler. */
	private static byte[] installer(String name) {
		byte[] b = new byte[64 * 1024];
		new Random(name.hashCode()).nextBytes(b);
		b[0] = 'P';
		b[1] = 'K';
		b[2] = 3;
		b[3] = 4;
		return b;
	}

	/**
	 * The P2P download of a courseware resource (GET files/&lt;file&gt;.json?type=vod, fetched by the P2PS
	 * service stand-in): {"duration": ms (the courseware length), "size", "data": the file's bytes (video
	 * or PDF) in Base64}; null when no courseware has this resource.
	 */
	private byte[] vod(String file) {
		for (JSONObject c : seedList("courses")) {
			for (JSONObject cw : coursewares(c)) {
				if (cw.getString("resUrl").replaceFirst("\\?.*$", "").equals(base + "files/" + file)) {
					byte[] b = file.endsWith(".pdf") ? pdf(file) : video(file);
					return JSON.toJSONString(obj("duration", cw.getIntValue("coursewareLength") * 1000L, "size", b.length, "data",
							Base64.getEncoder().encodeToString(b))).getBytes(StandardCharsets.UTF_8);
				}
			}
		}
		return null;
	}

	/** Stand-in video bytes: an MP4 "ftyp" box followed by filler. */
	private static byte[] video(String name) {
		byte[] b = new byte[256 * 1024];
		new Random(name.hashCode()).nextBytes(b);
		byte[] head = { 0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1' };
		System.arraycopy(head, 0, b, 0, head.length);
		return b;
	}
}
