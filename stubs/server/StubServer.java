/*
 * Stand-in for the app's own HTTP server, which cannot be had (see ../../shared/server-api.md for
 * what the app asks of it). JDK only; run it from source:
 *     java stubs/server/StubServer.java [port] [data file]
 * Content (news, experts, sorts, brands, products, documents, company pages, the newest version)
 * comes from a plain data file, data.txt beside this file by default: one record a line, its table
 * name, then tab-separated field=value pairs. Pictures and the apk are served from files/ beside it.
 * Users, codes, orders and messages live while it runs. Urls in answers point back at this server.
 * A verification code is not sent back: it is printed here in place of the text message, and
 * reg_url and pwd_back take it as yzm (state 3 when it is not the one last sent to that phone).
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StubServer {

	/** Content read from the data file, by table name. */
	public final Map<String, List<Map<String, String>>> data = new HashMap<>();
	public final List<Map<String, String>> users = new ArrayList<>();
	public final List<Map<String, String>> orders = new ArrayList<>();
	/** Consultation messages (online and offline) and download mails. */
	public final List<Map<String, String>> messages = new ArrayList<>();
	public final Map<String, String> codes = new HashMap<>();
	/** Uploaded pictures, by path. */
	private final Map<String, byte[]> uploads = new HashMap<>();
	private final Path files;
	private final SecureRandom random = new SecureRandom();
	private final HttpServer http;
	private int sequence;

	public StubServer(int port, Path dataFile) throws IOException {
		files = dataFile.toAbsolutePath().getParent().resolve("files");
		for (String line : Files.readAllLines(dataFile, StandardCharsets.UTF_8)) {
			if (line.isBlank() || line.startsWith("#")) {
				continue;
			}
			String[] cells = line.split("\t");
			Map<String, String> record = new LinkedHashMap<>();
			for (int i = 1; i < cells.length; i++) {
				int eq = cells[i].indexOf('=');
				record.put(cells[i].substring(0, eq), cells[i].substring(eq + 1));
			}
			data.computeIfAbsent(cells[0], k -> new ArrayList<>()).add(record);
		}
		http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
		Path dataFile = args.length > 1 ? Paths.get(args[1]) : Paths.get("stubs/server/data.txt");
		new StubServer(port, dataFile);
		System.out.println("stand-in server on http://localhost:" + port + "/ with " + dataFile);
	}

	public void stop() {
		http.stop(0);
	}

	public List<Map<String, String>> table(String name) {
		return data.getOrDefault(name, new ArrayList<>());
	}

	/** The first record of table whose field has value, or null. */
	public Map<String, String> find(List<Map<String, String>> table, String field, String value) {
		for (Map<String, String> record : table) {
			if (value != null && value.equals(record.get(field))) {
				return record;
			}
		}
		return null;
	}

	private List<Map<String, String>> where(String table, String field, String value) {
		List<Map<String, String>> found = new ArrayList<>();
		for (Map<String, String> record : table(table)) {
			if (record.get(field).equals(value)) {
				found.add(record);
			}
		}
		return found;
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().substring(1);
		byte[] body = exchange.getRequestBody().readAllBytes();
		Map<String, Object> form = new HashMap<>();
		parseForm(exchange.getRequestURI().getRawQuery(), form);
		String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
		if (type.startsWith("multipart/form-data")) {
			parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), form);
		} else {
			parseForm(new String(body, StandardCharsets.UTF_8), form);
		}
		Map<String, String> p = new HashMap<>();
		for (Map.Entry<String, Object> e : form.entrySet()) {
			if (e.getValue() instanceof String) {
				p.put(e.getKey(), (String) e.getValue());
			}
		}
		String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
		Object answer;
		try {
			answer = answer(path, p, form, base);
		} catch (RuntimeException e) {
			e.printStackTrace();
			answer = null;
		}
		byte[] out;
		String contentType;
		if (answer instanceof byte[]) {
			out = (byte[]) answer;
			contentType = path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png";
		} else if (answer instanceof String) {
			out = ((String) answer).getBytes(StandardCharsets.UTF_8);
			contentType = "text/html; charset=utf-8";
		} else {
			out = json(answer).getBytes(StandardCharsets.UTF_8);
			contentType = "application/json; charset=utf-8";
		}
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(answer == null ? 404 : 200, out.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(out);
		}
	}

	/** The answer to one request: a Map or List (JSON), a String (HTML), bytes (a file) or null. */
	private Object answer(String path, Map<String, String> p, Map<String, Object> form, String base) throws IOException {
		Map<String, Object> r = new LinkedHashMap<>();
		Map<String, String> user;
		switch (path) {
		case "log_url":
			user = find(users, "userName", p.get("UserName"));
			if (user == null) {
				return state(r, 2);
			}
			if (!user.get("password").equals(p.get("Password"))) {
				return state(r, 0);
			}
			r.put("state", 1);
			r.put("userId", Integer.parseInt(user.get("id")));
			r.put("userName", user.get("userName"));
			r.put("userTel", user.get("phone"));
			return r;
		case "reg_url":
			if (blank(p, "userName", "phoneNum", "password")) {
				return state(r, 0);
			}
			if (!codeSentTo(p, "phoneNum")) {
				return state(r, 3);
			}
			if (find(users, "userName", p.get("userName")) != null || find(users, "phone", p.get("phoneNum")) != null) {
				return state(r, 2);
			}
			newUser(p.get("userName"), p.get("phoneNum"), p.get("password"), "");
			return state(r, 1);
		case "ctsend":
			boolean registered = find(users, "phone", p.get("cttel")) != null;
			if (blank(p, "cttel") || registered == "1".equals(p.get("type"))) {
				return state(r, 3);
			}
			String code = String.format("%06d", random.nextInt(1000000));
			codes.put(p.get("cttel"), code);
			System.out.println("code for " + p.get("cttel") + ": " + code);
			return state(r, 1);
		case "pwd_back":
			user = find(users, "phone", p.get("txtphone"));
			if (user == null) {
				return state(r, 2);
			}
			if (!codeSentTo(p, "txtphone")) {
				return state(r, 3);
			}
			user.put("password", p.get("password"));
			return state(r, 1);
		case "ctname":
			user = find(users, "id", p.get("id"));
			String field = p.containsKey("phone") ? "phone" : "userName";
			String value = p.containsKey("phone") ? p.get("phone") : p.get("username");
			Map<String, String> holder = find(users, field, value);
			if (user == null || value == null || value.isEmpty()) {
				return state(r, 0);
			}
			if (holder != null && holder != user) {
				return state(r, 2);
			}
			user.put(field, value);
			return state(r, 1);
		case "userlist":
			user = find(users, "id", p.get("uid"));
			if (user != null) {
				r.put("userName", user.get("userName"));
				r.put("userPic", user.get("pic"));
				r.put("userTel", user.get("phone"));
			}
			return r;
		case "cthead":
			user = find(users, "id", p.get("id"));
			if (user == null || !(form.get("lc_pic") instanceof byte[])) {
				return state(r, 0);
			}
			String picture = "files/head-" + user.get("id") + "-" + (++sequence) + ".jpg";
			uploads.put(picture, (byte[]) form.get("lc_pic"));
			user.put("pic", base + picture);
			r.put("state", 1);
			r.put("lc_pic", base + picture);
			return r;
		case "init":
			if (blank(p, "version_id")) {
				r.put("message", "0");
				r.put("err", "缺少版本号");
				return r;
			}
			Map<String, String> settings = table("settings").get(0);
			boolean newer = Integer.parseInt(settings.get("version")) > Integer.parseInt(p.get("version_id"));
			Map<String, Object> version = new LinkedHashMap<>();
			version.put("is_upload", newer ? "1" : "0");
			version.put("apk_url", base + settings.get("apk"));
			r.put("message", "1");
			r.put("data", List.of(version));
			return r;
		case "qqlogin":
			user = find(users, "openid", p.get("openid"));
			r.put("state", user == null ? 2 : 1);
			if (user == null) {
				user = newUser(p.get("username"), "", "", p.get("openid"));
			}
			r.put("userId", user.get("id"));
			return r;
		case "ctnewslist":
			return page(r, table("news"), p.get("page"), base, "newImgUrl");
		case "xwxq":
			Map<String, String> news = find(table("news"), "newsid", p.get("id"));
			return news == null ? null
					: html(news.get("newsTitle"), "<p>" + news.get("newstime") + "</p><p>" + news.get("newscontent") + "</p>");
		case "experttype":
			r.put("result", table("expert_type"));
			return r;
		case "experttypetwo":
			r.put("result", where("expert_type2", "firstSort", p.get("firstSort")));
			return r;
		case "ctexpertlist":
			return page(r, where("expert", "type", p.get("type")), p.get("page"), base, "headUrl");
		case "xiangq":
			Map<String, String> expert = find(table("expert"), "expertId", p.get("id"));
			return expert == null ? null : html(expert.get("expertName"), expert.get("profile"));
		case "adv_online":
			Map<String, String> duty = table("duty").get(0);
			r.putAll(urls(find(table("expert"), "expertId", duty.get("expertId")), base, "headUrl"));
			r.putAll(duty);
			return r;
		case "creatorder":
			if (blank(p, "uid", "proid")) {
				return state(r, 0);
			}
			for (Map<String, String> order : orders) {
				if (!"2".equals(p.get("type")) && order.get("uid").equals(p.get("uid"))
						&& order.get("proid").equals(p.get("proid")) && order.get("type").equals(p.get("type"))) {
					return state(r, 2);
				}
			}
			r.put("state", 1);
			r.put("result", newOrder(p.get("uid"), p.get("proid"), p.get("money"), p.get("type")));
			return r;
		case "ctchongzhi":
			r.put("state", 1);
			r.put("ordernumber", newOrder(p.get("userId"), "", p.get("money"), "offline"));
			return r;
		case "onlinezixun":
			return message(r, p, "online", blank(p, "userEmail", "userPhone", "userQQ", "lc_content") ? 0 : 1);
		case "linezixun":
			return message(r, p, "offline", blank(p, "userQQ", "userPhone", "userEmail") ? 2 : 1);
		case "downemail":
			return message(r, p, "mail", find(orders, "number", p.get("ordernum")) == null || blank(p, "userEmail") ? 0 : 1);
		case "twotypelist":
			r.put("result", where("sort", "firstSort", p.get("firstSort")));
			return r;
		case "ctprolist":
			r.put("result", where("brand", "Sort", p.get("Sort")));
			return r;
		case "ctprodetail":
			Map<String, String> product = find(table("product"), "brandId", p.get("brandId"));
			if (product != null) {
				r.putAll(urls(product, base, "imgUrl"));
				r.put("procontent", base + "propage?id=" + product.get("sourceId"));
				r.put("commentlist", comments(product, "expertComment"));
			}
			return r;
		case "ctproshow":
			product = find(table("product"), "sourceId", table("featured").get(0).get("sourceId"));
			r.putAll(product);
			r.put("sourceImgUrl", base + product.get("imgUrl"));
			r.put("procontent", base + "propage?id=" + product.get("sourceId"));
			r.put("commentlist", comments(product, "exportImgUrl"));
			return r;
		case "propage":
			product = find(table("product"), "sourceId", p.get("id"));
			return product == null ? null : html(product.get("productName"), product.get("page"));
		case "ctdownlist":
			return page(r, where("document", "sort", p.get("sort")), p.get("page"), base);
		case "ctdownshow":
			Map<String, String> document = find(table("document"), "sourceId", p.get("source"));
			if (document == null) {
				return state(r, 0);
			}
			r.put("state", 1);
			r.put("sourceBreif", document.get("sourceBreif"));
			return r;
		case "qyjj":
		case "yjjs":
		case "zjpy":
			Map<String, String> brand = find(table("brand"), "id", p.get("id"));
			return brand == null ? null : html(brand.get("brandName"), brand.get(path));
		case "ctlxfs":
			brand = find(table("brand"), "id", p.get("id"));
			r.put("state", brand == null ? "0" : "1");
			if (brand != null) {
				r.put("qylxfs", brand.get("qylxfs"));
				r.put("ztlxfs", table("settings").get(0).get("contact"));
			}
			return r;
		default:
			if (uploads.containsKey(path)) {
				return uploads.get(path);
			}
			Path file = files.resolve(path.substring(path.indexOf('/') + 1)).normalize();
			return path.startsWith("files/") && file.startsWith(files) && Files.isRegularFile(file)
					? Files.readAllBytes(file) : null;
		}
	}

	private static Map<String, Object> state(Map<String, Object> r, int state) {
		r.put("state", state);
		return r;
	}

	/** Whether yzm is the code last sent to the phone in the given field. */
	private boolean codeSentTo(Map<String, String> p, String phoneField) {
		return String.valueOf(p.get("yzm")).equals(codes.get(p.get(phoneField)));
	}

	private static boolean blank(Map<String, String> p, String... names) {
		for (String name : names) {
			if (p.get(name) == null || p.get(name).trim().isEmpty()) {
				return true;
			}
		}
		return false;
	}

	public Map<String, String> newUser(String name, String phone, String password, String openid) {
		Map<String, String> user = new HashMap<>();
		user.put("id", String.valueOf(users.size() + 1));
		user.put("userName", name);
		user.put("phone", phone);
		user.put("password", password);
		user.put("openid", openid);
		user.put("pic", "");
		users.add(user);
		return user;
	}

	private String newOrder(String uid, String proid, String money, String type) {
		Map<String, String> order = new HashMap<>();
		order.put("number", new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", ++sequence));
		order.put("uid", uid);
		order.put("proid", proid);
		order.put("money", money);
		order.put("type", type);
		orders.add(order);
		return order.get("number");
	}

	private Map<String, Object> message(Map<String, Object> r, Map<String, String> p, String kind, int state) {
		if (state == 1) {
			Map<String, String> message = new HashMap<>(p);
			message.put("kind", kind);
			messages.add(message);
		}
		return state(r, state);
	}

	/** Page (from 1) of records, the named fields made into urls on this server. */
	private Map<String, Object> page(Map<String, Object> r, List<Map<String, String>> records, String page,
			String base, String... urlFields) {
		int size = Integer.parseInt(table("settings").get(0).get("pageSize"));
		int from = (Integer.parseInt(page) - 1) * size;
		List<Map<String, String>> result = new ArrayList<>();
		for (int i = Math.max(from, 0); i < Math.min(from + size, records.size()); i++) {
			result.add(urls(records.get(i), base, urlFields));
		}
		r.put("state", 1);
		r.put("total", (records.size() + size - 1) / size);
		r.put("result", result);
		return r;
	}

	private static Map<String, String> urls(Map<String, String> record, String base, String... urlFields) {
		Map<String, String> copy = new LinkedHashMap<>(record);
		for (String field : urlFields) {
			copy.put(field, base + record.get(field));
		}
		return copy;
	}

	/** The product's comment pictures, paths the app joins to app_host1. */
	private static List<Map<String, String>> comments(Map<String, String> product, String field) {
		List<Map<String, String>> list = new ArrayList<>();
		for (String picture : product.get("comments").split(",")) {
			list.add(Map.of(field, picture));
		}
		return list;
	}

	private static String html(String title, String body) {
		return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
				+ "</h3>" + body + "</body></html>";
	}

	private static void parseForm(String text, Map<String, Object> form) {
		if (text == null || text.isEmpty()) {
			return;
		}
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
			form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
	}

	/** Fields as Strings, files as bytes. */
	private static void parseMultipart(byte[] body, String boundary, Map<String, Object> form) {
		// ISO-8859-1 maps each byte to one char and back, so file bytes survive the split
		String text = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : text.split("--" + boundary)) {
			int split = part.indexOf("\r\n\r\n");
			int name = part.indexOf("name=\"");
			if (split < 0 || name < 0) {
				continue;
			}
			String key = part.substring(name + 6, part.indexOf('"', name + 6));
			byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
			boolean isFile = part.substring(0, split).contains("filename=");
			form.put(key, isFile ? content : new String(content, StandardCharsets.UTF_8));
		}
	}

	private static String json(Object value) {
		if (value instanceof Map) {
			StringBuilder sb = new StringBuilder("{");
			for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
				sb.append(sb.length() > 1 ? "," : "").append(json(e.getKey())).append(':').append(json(e.getValue()));
			}
			return sb.append('}').toString();
		}
		if (value instanceof List) {
			StringBuilder sb = new StringBuilder("[");
			for (Object item : (List<?>) value) {
				sb.append(sb.length() > 1 ? "," : "").append(json(item));
			}
			return sb.append(']').toString();
		}
		if (value instanceof Number) {
			return value.toString();
		}
		StringBuilder sb = new StringBuilder("\"");
		for (char c : String.valueOf(value).toCharArray()) {
			sb.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
		}
		return sb.append('"').toString();
	}
}
