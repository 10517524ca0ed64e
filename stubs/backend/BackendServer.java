/*
 * Stand-in for the app's backend server, which cannot be had here. It speaks the app's protocol
 * (GET baseUrl + "api/" + "Service.Method?query", JSON answers with a "status") on the JDK's own
 * HTTP server, keeps its state in memory, seeded from seed.txt beside it, and also answers the two
 * weather calls the app makes (citylist, recentweathers). No SMS can be sent, so a verification
 * code is written to the console.
 *
 * Start: java -cp target/test-classes stub.backend.BackendServer [port] (default 8090).
 */
package stub.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BackendServer
{
	/** A JSON object; keys starting with "_" are the server's own and are not sent. */
	static final class Rec extends LinkedHashMap<String, Object>
	{
		Rec with(String k, Object v)
		{
			put(k, v);
			return this;
		}
	}

	/** Raised by an action: its message is the status the app receives. */
	static final class Fail extends RuntimeException
	{
		Fail(String status)
		{
			super(status);
		}
	}

	static final class Session
	{
		Rec user;
		String phone;
		String code;
	}

	private final File dir;
	private final HttpServer http;
	private final SecureRandom random = new SecureRandom();
	private final Map<String, Session> sessions = new HashMap<>();
	private final List<Rec> users = new ArrayList<>(), cars = new ArrayList<>(), addresses = new ArrayList<>(),
			coupons = new ArrayList<>(), orders = new ArrayList<>(), charges = new ArrayList<>(), faqs = new ArrayList<>(),
			events = new ArrayList<>(), shares = new ArrayList<>(), services = new ArrayList<>(), cities = new ArrayList<>();
	private final Map<Integer, byte[]> portraits = new HashMap<>();
	private Rec price;
	private int nextId = 1;

	public BackendServer(File dir, int port) throws IOException
	{
		this.dir = dir;
		seed(new File(dir, "seed.txt"));
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
	}

	public BackendServer start()
	{
		http.start();
		return this;
	}

	public void stop()
	{
		http.stop(0);
	}

	public int port()
	{
		return http.getAddress().getPort();
	}

	/** The code last written to the console for a phone, as a person would read it there. */
	public synchronized String codeFor(String phone)
	{
		for (Session s : sessions.values())
			if (phone.equals(s.phone))
				return s.code;
		return null;
	}

	public static void main(String[] args) throws IOException
	{
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
		BackendServer s = new BackendServer(new File(System.getProperty("stub.dir", "stubs/backend")), port).start();
		System.out.println("backend stand-in listening on http://127.0.0.1:" + s.port() + "/");
	}

	// ---- seed ----

	private void seed(File file) throws IOException
	{
		for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8))
		{
			if (line.isBlank() || line.startsWith("#"))
				continue;
			String[] parts = line.split(" \\| ");
			Map<String, String> f = new HashMap<>();
			for (int i = 1; i < parts.length; i++)
			{
				String[] kv = parts[i].split("=", 2);
				f.put(kv[0].trim(), kv[1].trim());
			}
			switch (parts[0].trim())
			{
				case "price":
					price = new Rec().with("original", num(f.get("original"))).with("current", num(f.get("current")))
							.with("interior", num(f.get("interior")));
					break;
				case "service":
					services.add(rec().with("telephone", f.get("telephone")));
					break;
				case "faq":
					faqs.add(rec().with("question", f.get("question")).with("answer", f.get("answer")));
					break;
				case "event":
					events.add(rec().with("snapshot", f.get("snapshot")).with("_until", day(Integer.parseInt(f.get("daysLeft")))));
					break;
				case "share":
					shares.add(rec().with("snapshot", f.get("snapshot")));
					break;
				case "user":
					users.add(newUser(f.get("phone"), md5(f.get("password"))).with("name", f.get("name"))
							.with("sex", Integer.parseInt(f.get("sex"))).with("balance", num(f.get("balance"))));
					break;
				case "car":
					cars.add(rec().with("carNumber", f.get("carNumber")).with("_user", userByPhone(f.get("user"))));
					break;
				case "address":
					addresses.add(newAddress(userByPhone(f.get("user")), f.get("address"), Double.parseDouble(f.get("latitude")),
							Double.parseDouble(f.get("longitude"))).with("useNumber", Integer.parseInt(f.get("useNumber"))));
					break;
				case "coupon":
					coupons.add(rec().with("type", f.get("type")).with("price", num(f.get("price"))).with("dateStart", f.get("dateStart"))
							.with("dateEnd", f.get("dateEnd")).with("isUsed", 0).with("_user", userByPhone(f.get("user"))));
					break;
				case "order":
					seedOrder(f);
					break;
				case "weather":
					cities.add(new Rec().with("city", f.get("city")).with("province", f.get("province")).with("area_id", f.get("area_id"))
							.with("_days", List.of(f.get("day0"), f.get("day1"), f.get("day2"), f.get("day3"))));
					break;
				default:
					throw new IOException("unknown seed line: " + line);
			}
		}
	}

	private void seedOrder(Map<String, String> f)
	{
		Rec user = userByPhone(f.get("user"));
		Rec car = null, address = null;
		for (Rec c : cars)
			if (c.get("_user") == user && c.get("carNumber").equals(f.get("car")))
				car = c;
		for (Rec a : addresses)
			if (a.get("_user") == user && a.get("address").equals(f.get("address")))
				address = a;
		Calendar start = Calendar.getInstance();
		start.setTime(day(Integer.parseInt(f.get("day"))));
		start.set(Calendar.HOUR_OF_DAY, Integer.parseInt(f.get("hour")));
		Date end = new Date(start.getTimeInMillis() + 3600 * 1000L);
		boolean interior = "1".equals(f.get("cleanInterior"));
		Rec order = newOrder(user, car, address, "洗车", start.getTime(), end, f.getOrDefault("remarks", ""), interior);
		Rec payment = (Rec) order.get("payment");
		payment.put("actuallyPaid", num(f.get("paid")));
		order.put("status", f.get("status"));
		if (f.containsKey("rating"))
			order.put("evaluation", rec().with("date", new SimpleDateFormat("yyyy-MM-dd").format(end))
					.with("content", f.get("content")).with("rating", Integer.parseInt(f.get("rating"))));
		if (order.get("status").equals("洗车中"))
			order.put("workStart", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(start.getTime()));
		orders.add(order);
	}

	// ---- records ----

	private Rec rec()
	{
		return new Rec().with("ID", nextId++);
	}

	private Rec newUser(String phone, String password)
	{
		return rec().with("phone", phone).with("portrait", "").with("name", phone).with("sex", 1)
				.with("balance", BigDecimal.ZERO).with("_password", password);
	}

	private Rec newAddress(Rec user, String text, double latitude, double longitude)
	{
		return rec().with("address", text).with("latitude", latitude).with("longitude", longitude).with("useNumber", 0)
				.with("_user", user);
	}

	private Rec newOrder(Rec user, Rec car, Rec address, String type, Date start, Date end, String remarks, boolean interior)
	{
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		BigDecimal amount = (BigDecimal) price.get("current");
		if (interior)
			amount = amount.add((BigDecimal) price.get("interior"));
		Rec order = rec();
		order.with("user", new Rec().with("ID", user.get("ID")).with("phone", user.get("phone"))).with("car", car)
				.with("address", address).with("timeStart", f.format(start)).with("timeEnd", f.format(end))
				.with("remarks", remarks).with("cleanInterior", interior ? 1 : 0).with("status", "待付款").with("type", type)
				.with("payment", rec().with("original", amount).with("price", amount).with("orderID", order.get("ID"))
						.with("couponID", -1).with("actuallyPaid", BigDecimal.ZERO))
				.with("isOrderShared", 0).with("_user", user).with("_invoiced", false);
		return order;
	}

	private Rec userByPhone(String phone)
	{
		for (Rec u : users)
			if (u.get("phone").equals(phone))
				return u;
		return null;
	}

	private static Rec byId(List<Rec> list, String id, Rec owner)
	{
		if (id == null || !id.matches("-?\\d+"))
			throw new Fail("PARAM_ERROR");
		for (Rec r : list)
			if (r.get("ID").equals(Integer.parseInt(id)) && (owner == null || r.get("_user") == owner))
				return r;
		throw new Fail("NOT_FOUND");
	}

	private static List<Rec> owned(List<Rec> list, Rec user)
	{
		List<Rec> out = new ArrayList<>();
		for (Rec r : list)
			if (r.get("_user") == user)
				out.add(r);
		return out;
	}

	private static List<Object> ids(List<Rec> list)
	{
		List<Object> out = new ArrayList<>();
		for (Rec r : list)
			out.add(r.get("ID"));
		return out;
	}

	private static BigDecimal num(String s)
	{
		return new BigDecimal(s).setScale(2, BigDecimal.ROUND_HALF_UP);
	}

	private static Date day(int offset)
	{
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		c.add(Calendar.DAY_OF_MONTH, offset);
		return c.getTime();
	}

	static String md5(String s)
	{
		try
		{
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
				sb.append(String.format("%02x", b & 0xff));
			return sb.toString();
		}
		catch (Exception ex)
		{
			throw new IllegalStateException(ex);
		}
	}

	// ---- HTTP ----

	private void handle(HttpExchange ex) throws IOException
	{
		try
		{
			String path = ex.getRequestURI().getRawPath();
			Map<String, String> q = form(ex.getRequestURI().getRawQuery());
			byte[] body = ex.getRequestBody().readAllBytes();
			String type = "application/json; charset=utf-8";
			byte[] out;
			synchronized (this)
			{
				if (path.startsWith("/api/"))
				{
					Session s = session(ex);
					Rec answer;
					try
					{
						answer = new Rec().with("status", "OK");
						act(path.substring(5), q, body, ex.getRequestHeaders().getFirst("Content-Type"), s, answer);
					}
					catch (Fail f)
					{
						answer = new Rec().with("status", f.getMessage());
					}
					out = json(answer).getBytes(StandardCharsets.UTF_8);
				} else if (path.startsWith("/apistore/weatherservice/"))
				{
					out = json(weather(path.substring(25), q)).getBytes(StandardCharsets.UTF_8);
				} else if (path.startsWith("/portrait/") && portraits.containsKey(Integer.valueOf(path.substring(10))))
				{
					type = "image/png";
					out = portraits.get(Integer.valueOf(path.substring(10)));
				} else
				{
					File f = new File(dir, path.equals("/share.html") ? "share.html" : path.substring(1));
					if (path.contains("..") || !f.isFile())
					{
						ex.sendResponseHeaders(404, -1);
						return;
					}
					type = path.endsWith(".html") ? "text/html; charset=utf-8" : path.endsWith(".txt") ? "text/plain" : "image/png";
					out = Files.readAllBytes(f.toPath());
				}
			}
			ex.getResponseHeaders().set("Content-Type", type);
			ex.sendResponseHeaders(200, out.length);
			ex.getResponseBody().write(out);
		}
		catch (RuntimeException e)
		{
			e.printStackTrace();
			ex.sendResponseHeaders(500, -1);
		}
		finally
		{
			ex.close();
		}
	}

	/** The session named by the SID cookie, or a new one whose cookie is sent with this answer. */
	private Session session(HttpExchange ex)
	{
		String cookie = ex.getRequestHeaders().getFirst("cookie");
		if (cookie != null)
			for (String c : cookie.split(";"))
			{
				String[] kv = c.trim().split("=", 2);
				if (kv[0].equals("SID") && kv.length > 1 && sessions.containsKey(kv[1]))
					return sessions.get(kv[1]);
			}
		String sid = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
		Session s = new Session();
		sessions.put(sid, s);
		ex.getResponseHeaders().add("Set-Cookie", "SID=" + sid);
		return s;
	}

	private static Map<String, String> form(String raw)
	{
		Map<String, String> q = new HashMap<>();
		if (raw == null)
			return q;
		for (String pair : raw.split("&"))
		{
			String[] kv = pair.split("=", 2);
			// Text the client did not percent-encode arrives as UTF-8 bytes read one char each.
			String v = kv.length > 1 ? new String(kv[1].getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : "";
			q.put(kv[0], URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
		return q;
	}

	private static Rec login(Session s)
	{
		if (s.user == null)
			throw new Fail("NOT_LOGGED_IN");
		return s.user;
	}

	private void act(String action, Map<String, String> q, byte[] body, String contentType, Session s, Rec answer)
	{
		switch (action)
		{
			case "User.GetCode":
			{
				String phone = q.getOrDefault("Mobile", "");
				if (!phone.matches("\\d{11}"))
					throw new Fail("PHONE_ERROR");
				s.phone = phone;
				s.code = String.format("%06d", random.nextInt(1000000));
				System.out.println("[backend stand-in] verification code for " + phone + ": " + s.code);
				answer.put("data", Long.toHexString(random.nextLong() & Long.MAX_VALUE));
				break;
			}
			case "User.Register":
			{
				// One request serves sign-up and password reset: an unknown phone gets an account,
				// a known one gets the new password.
				if (s.code == null || !s.code.equals(q.get("Code")))
					throw new Fail("CODE_ERROR");
				Rec user = userByPhone(s.phone);
				if (user == null)
					users.add(user = newUser(s.phone, q.get("password")));
				user.put("_password", q.get("password"));
				s.code = null;
				s.user = user;
				answer.put("UID", user.get("ID"));
				break;
			}
			case "User.Login":
			{
				Rec user = userByPhone(q.getOrDefault("phone", ""));
				if (user == null)
					throw new Fail("PHONE_ERROR");
				if (!user.get("_password").equals(q.get("password")))
					throw new Fail("PASSWORD_ERROR");
				s.user = user;
				answer.put("data", new Rec().with("UID", user.get("ID")).with("S", Long.toHexString(random.nextLong() & Long.MAX_VALUE)));
				break;
			}
			case "User.Logout":
				login(s);
				s.user = null;
				break;
			case "User.GetUserInfo":
			{
				Rec u = login(s);
				List<Rec> mine = owned(orders, u);
				answer.put("data", new Rec().with("ID", u.get("ID")).with("phone", u.get("phone")).with("portrait", u.get("portrait"))
						.with("name", u.get("name")).with("sex", u.get("sex")).with("balance", u.get("balance"))
						.with("carIDList", ids(owned(cars, u))).with("addressIDList", ids(owned(addresses, u)))
						.with("orderIDList", ids(mine)).with("couponIDList", ids(owned(coupons, u))));
				break;
			}
			case "User.ChangeMyName":
				login(s).put("name", q.getOrDefault("Name", ""));
				break;
			case "User.ChangeMySex":
				login(s).put("sex", Integer.parseInt(q.getOrDefault("sex", "1")));
				break;
			case "User.ChangeMyPortrait":
			{
				Rec u = login(s);
				byte[] image = upfile(body, contentType);
				int id = (Integer) u.get("ID");
				portraits.put(id, image);
				// A new name for each upload, so no cache shows the old picture.
				u.put("portrait", "portrait/" + id + "?v=" + nextId++);
				break;
			}
			case "User.GetCarList":
				answer.put("data", owned(cars, login(s)));
				break;
			case "User.AddCar":
			{
				Rec u = login(s);
				String number = q.getOrDefault("carNumber", "").trim();
				if (number.isEmpty())
					throw new Fail("PARAM_ERROR");
				for (Rec c : owned(cars, u))
					if (c.get("carNumber").equals(number))
						throw new Fail("carNumber already exists");
				Rec car = rec().with("carNumber", number).with("_user", u);
				cars.add(car);
				answer.put("ID", car.get("ID"));
				break;
			}
			case "User.GetAddressList":
				answer.put("data", owned(addresses, login(s)));
				break;
			case "User.DeleteAddress":
				addresses.remove(byId(addresses, q.get("addressID"), login(s)));
				break;
			case "User.GetCouponList":
				answer.put("data", owned(coupons, login(s)));
				break;
			case "User.GetOrderList":
				answer.put("data", owned(orders, login(s)));
				break;
			case "User.GetNotAppliedOrderList":
			{
				List<Rec> out = new ArrayList<>();
				for (Rec o : owned(orders, login(s)))
					if (invoiceable(o))
						out.add(o);
				answer.put("data", out);
				break;
			}
			case "User.ApplyInvoice":
			{
				Rec u = login(s);
				if (q.getOrDefault("companyName", "").isEmpty() || q.getOrDefault("address", "").isEmpty()
						|| q.getOrDefault("name", "").isEmpty() || q.getOrDefault("orderIDList", "").isEmpty())
					throw new Fail("PARAM_ERROR");
				List<Rec> chosen = new ArrayList<>();
				for (String id : q.get("orderIDList").split(","))
					chosen.add(byId(orders, id, u));
				for (Rec o : chosen)
					if (!invoiceable(o))
						throw new Fail("FAIL");
				for (Rec o : chosen)
					o.put("_invoiced", true);
				break;
			}
			case "User.PlaceOrder":
				answer.put("data", placeOrder(login(s), q));
				break;
			case "User.CancelOrder":
			{
				Rec u = login(s);
				Rec o = byId(orders, q.get("orderID"), u);
				String status = (String) o.get("status");
				if (!status.equals("待付款") && !status.equals("待接单") && !status.equals("已接单"))
					throw new Fail("FAIL");
				Rec payment = (Rec) o.get("payment");
				u.put("balance", ((BigDecimal) u.get("balance")).add((BigDecimal) payment.get("actuallyPaid")));
				o.put("status", "已取消");
				break;
			}
			case "User.AddEvaluation":
			{
				Rec o = byId(orders, q.get("orderID"), login(s));
				int rating = Integer.parseInt(q.getOrDefault("rating", "0"));
				String content = form(new String(body, StandardCharsets.ISO_8859_1)).getOrDefault("content", "");
				if (!o.get("status").equals("待评价") || rating < 1 || rating > 5)
					throw new Fail("FAIL");
				o.put("evaluation", rec().with("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()))
						.with("content", content).with("rating", rating));
				o.put("status", "已完成");
				break;
			}
			case "User.Share":
			{
				Rec o = byId(orders, q.get("orderID"), login(s));
				if (!o.get("status").equals("已完成"))
					throw new Fail("FAIL");
				o.put("isOrderShared", 1);
				break;
			}
			case "User.Pay":
				pay(login(s), q);
				break;
			case "User.GenerateChargeInfo":
			{
				Rec u = login(s);
				BigDecimal amount = new BigDecimal(q.getOrDefault("amount", "0"));
				if (amount.signum() <= 0)
					throw new Fail("PARAM_ERROR");
				Rec charge = rec().with("amount", amount).with("complete", 0).with("_user", u);
				charges.add(charge);
				Rec data = new Rec().with("ID", charge.get("ID"));
				String no = "CH" + charge.get("ID");
				if ("alipay".equals(q.get("type")))
					data.put("request", "out_trade_no=\"" + no + "\"&subject=\"充值\"&total_fee=\"" + amount + "\"");
				else if ("weixinpay".equals(q.get("type")))
					data.with("appid", "stub-app").with("partnerid", "stub-partner").with("prepayid", no)
							.with("package", "Sign=WXPay").with("noncestr", Long.toHexString(random.nextLong()))
							.with("timestamp", String.valueOf(System.currentTimeMillis() / 1000)).with("sign", md5(no + amount));
				else
					throw new Fail("PARAM_ERROR");
				answer.put("data", data);
				break;
			}
			case "ChargeHistory.GetDetail":
				answer.put("data", byId(charges, q.get("ID"), login(s)));
				break;
			case "Order.GetDetail":
				answer.put("data", byId(orders, q.get("ID"), login(s)));
				break;
			case "Coupon.GetDetail":
				answer.put("data", byId(coupons, q.get("ID"), login(s)));
				break;
			case "Payment.GetPrice":
				answer.put("data", price);
				break;
			case "Service.GetDetailList":
				answer.put("data", services);
				break;
			case "Share.GetDetailList":
				answer.put("data", shares);
				break;
			case "FAQ.GetDetailList":
				answer.put("data", faqs);
				break;
			case "Event.GetAvailableEventList":
			{
				List<Rec> out = new ArrayList<>();
				for (Rec e : events)
					if (!((Date) e.get("_until")).before(day(0)))
						out.add(e);
				answer.put("data", out);
				break;
			}
			default:
				throw new Fail("UNKNOWN_ACTION");
		}
	}

	/** Paid, not cancelled, and not invoiced yet. */
	private static boolean invoiceable(Rec order)
	{
		return !(Boolean) order.get("_invoiced") && !order.get("status").equals("待付款") && !order.get("status").equals("已取消");
	}

	private Rec placeOrder(Rec u, Map<String, String> q)
	{
		Rec car = null;
		if (q.containsKey("carID"))
			car = byId(cars, q.get("carID"), u);
		else if (!q.getOrDefault("carNumber", "").trim().isEmpty())
			car = rec().with("carNumber", q.get("carNumber").trim());
		else
			throw new Fail("PARAM_ERROR");
		Rec address;
		if (q.containsKey("addressID"))
			address = byId(addresses, q.get("addressID"), u);
		else if (!q.getOrDefault("address", "").isEmpty())
		{
			address = newAddress(u, q.get("address"), Double.parseDouble(q.getOrDefault("latitude", "0")),
					Double.parseDouble(q.getOrDefault("longitude", "0")));
			if ("1".equals(q.get("saveAddress")))
				addresses.add(address);
			else
				address.remove("_user");
		} else
			throw new Fail("PARAM_ERROR");
		address.put("useNumber", (Integer) address.get("useNumber") + 1);
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date start, end;
		try
		{
			start = f.parse(q.getOrDefault("timeStart", ""));
			end = f.parse(q.getOrDefault("timeEnd", ""));
		}
		catch (java.text.ParseException e)
		{
			throw new Fail("PARAM_ERROR");
		}
		if (!end.after(start))
			throw new Fail("PARAM_ERROR");
		Rec order = newOrder(u, car, address, q.getOrDefault("type", "洗车"), start, end, q.getOrDefault("remarks", ""),
				"1".equals(q.get("cleanInterior")));
		orders.add(order);
		return order;
	}

	private void pay(Rec u, Map<String, String> q)
	{
		Rec payment = null;
		Rec order = null;
		for (Rec o : owned(orders, u))
			if (String.valueOf(((Rec) o.get("payment")).get("ID")).equals(q.get("paymentID")))
			{
				order = o;
				payment = (Rec) o.get("payment");
			}
		if (order == null)
			throw new Fail("NOT_FOUND");
		if (!order.get("status").equals("待付款"))
			throw new Fail("FAIL");
		BigDecimal due = (BigDecimal) payment.get("original");
		Rec coupon = null;
		if (q.containsKey("couponID"))
		{
			coupon = byId(coupons, q.get("couponID"), u);
			String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
			String end = (String) coupon.get("dateEnd");
			if ((Integer) coupon.get("isUsed") == 1 || !((String) order.get("type")).contains((String) coupon.get("type"))
					&& !((String) coupon.get("type")).isEmpty() || today.compareTo((String) coupon.get("dateStart")) < 0
					|| !end.isEmpty() && today.compareTo(end) > 0)
				throw new Fail("优惠券不能使用");
			due = due.subtract((BigDecimal) coupon.get("price")).max(BigDecimal.ZERO);
		}
		BigDecimal balance = (BigDecimal) u.get("balance");
		if (balance.compareTo(due) < 0)
			throw new Fail("余额不足");
		u.put("balance", balance.subtract(due));
		if (coupon != null)
		{
			coupon.put("isUsed", 1);
			payment.put("couponID", coupon.get("ID"));
		}
		payment.put("price", due);
		payment.put("actuallyPaid", due);
		order.put("status", "待接单");
	}

	/** The bytes of the multipart part named "upfile". */
	private static byte[] upfile(byte[] body, String contentType)
	{
		if (contentType == null || !contentType.contains("boundary="))
			throw new Fail("PARAM_ERROR");
		String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+).*", "$1").trim();
		String text = new String(body, StandardCharsets.ISO_8859_1);
		int part = text.indexOf("name=\"upfile\"");
		int start = part < 0 ? -1 : text.indexOf("\r\n\r\n", part);
		int end = start < 0 ? -1 : text.indexOf("\r\n" + boundary, start);
		if (end < 0)
			throw new Fail("PARAM_ERROR");
		return text.substring(start + 4, end).getBytes(StandardCharsets.ISO_8859_1);
	}

	/** The weather service's two calls, answered from the seeded cities. */
	private Rec weather(String call, Map<String, String> q)
	{
		Rec answer = new Rec().with("errNum", 0).with("errMsg", "success");
		if (call.equals("citylist"))
		{
			List<Rec> out = new ArrayList<>();
			for (Rec c : cities)
				if (((String) c.get("city")).startsWith(q.getOrDefault("cityname", "?")))
					out.add(new Rec().with("province_cn", c.get("province")).with("name_cn", c.get("city")).with("area_id", c.get("area_id")));
			return answer.with("retData", out);
		}
		for (Rec c : cities)
			if (c.get("area_id").equals(q.get("cityid")) || q.getOrDefault("cityname", "?").startsWith((String) c.get("city")))
			{
				List<Rec> days = new ArrayList<>();
				int offset = 0;
				for (Object d : (List<?>) c.get("_days"))
				{
					String[] p = ((String) d).split("/");
					days.add(new Rec().with("date", new SimpleDateFormat("yyyy-MM-dd").format(day(offset++))).with("type", p[0])
							.with("fengxiang", p[1]).with("fengli", p[2]).with("lowtemp", p[3]).with("hightemp", p[4]));
				}
				return answer.with("retData", new Rec().with("city", c.get("city")).with("cityid", c.get("area_id"))
						.with("today", days.get(0)).with("forecast", days.subList(1, days.size())));
			}
		return new Rec().with("errNum", -1).with("errMsg", "city not found");
	}

	// ---- JSON ----

	static String json(Object v)
	{
		StringBuilder sb = new StringBuilder();
		write(sb, v);
		return sb.toString();
	}

	private static void write(StringBuilder sb, Object v)
	{
		if (v == null)
			sb.append("null");
		else if (v instanceof Map)
		{
			sb.append('{');
			boolean first = true;
			for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet())
			{
				if (((String) e.getKey()).startsWith("_"))
					continue;
				if (!first)
					sb.append(',');
				first = false;
				write(sb, e.getKey());
				sb.append(':');
				write(sb, e.getValue());
			}
			sb.append('}');
		} else if (v instanceof List)
		{
			sb.append('[');
			for (int i = 0; i < ((List<?>) v).size(); i++)
			{
				if (i > 0)
					sb.append(',');
				write(sb, ((List<?>) v).get(i));
			}
			sb.append(']');
		} else if (v instanceof Number || v instanceof Boolean)
			sb.append(v);
		else
		{
			sb.append('"');
			for (char c : v.toString().toCharArray())
			{
				if (c == '"' || c == '\\')
					sb.append('\\').append(c);
				else if (c < ' ')
					sb.append(String.format("\\u%04x", (int) c));
				else
					sb.append(c);
			}
			sb.append('"');
		}
	}
}
