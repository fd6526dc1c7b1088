/*
 * The first start call loads the users and listens on the host and port of the given address;
 * later calls do nothing. Each request's query picks users by uid, fid and sid, and its path picks
 * the answer, which is sent as JSON under status and result.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.IntStream;

/**
 * Stand-in for the app's server: the users of stubs/server-data.json, kept in memory, and the
 * picture stubs/picture.png under /img/. An unknown path or user, or a refused action, answers 404.
 */
public class FriendServer {

	static class User {
		String loginname, edu_school, edu_grade, gender;
		int supports;
		List<String> friends, supporters, teachers, exercises;
	}

	private static Map<String, User> users;
	private static String base;

	public static synchronized void start(String address) throws IOException {
		if (users == null) {
			users = new Gson().fromJson(new FileReader("stubs/server-data.json", java.nio.charset.StandardCharsets.UTF_8),
					new TypeToken<Map<String, User>>() {}.getType());
			URI uri = URI.create(base = address);
			HttpServer server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
			server.createContext("/", FriendServer::answer);
			server.start();
		}
	}

	private static void answer(HttpExchange exchange) throws IOException {
		Map<String, String> q = new HashMap<>();
		String query = exchange.getRequestURI().getQuery(), path = exchange.getRequestURI().getPath();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			q.put(pair.split("=")[0], pair.substring(pair.indexOf('=') + 1));
		}
		String viewer = q.get("uid"), fid = q.get("fid");
		User friend = users.get("" + fid), self = users.get("" + viewer), student = users.get("" + q.get("sid"));
		Object body = null;
		if (friend != null && path.equals("/friend/detail")) {
			body = Map.of("user_info", friend, "followCount", "" + friend.teachers.size(),
					"user_count", Map.of("friends_count", "" + friend.friends.size(), "supports_count", "" + friend.supports),
					"support", Map.of("can_support", "" + !friend.supporters.contains(viewer)));
		} else if (friend != null && path.equals("/friend/support") && !friend.supporters.contains(viewer)) {
			friend.supporters.add(viewer);
			body = ++friend.supports;
		} else if (friend != null && self != null && path.equals("/friend/remove") && self.friends.remove(fid)) {
			body = friend.friends.remove(viewer);
		} else if (friend != null && path.equals("/friend/exercises")) {
			int size = Integer.parseInt(q.get("size")), from = (Integer.parseInt(q.get("page")) - 1) * size;
			List<?> page = IntStream.range(from, Math.min(from + size, friend.exercises.size())).mapToObj(i -> Map.of("id",
					base + "img/" + fid + "-" + (i + 1) + ".png", "title", friend.exercises.get(i))).toList();
			body = Map.of("totalcount", "" + friend.exercises.size(), "data", page);
		} else if (student != null && path.equals("/teacher/followed")) {
			int start = Math.min(Integer.parseInt(q.get("start")), student.teachers.size());
			body = student.teachers.subList(start, Math.min(start + Integer.parseInt(q.get("size")), student.teachers.size()))
					.stream().map(name -> Map.of("name", name)).toList();
		}
		byte[] bytes = path.startsWith("/img/") ? Files.readAllBytes(Paths.get("stubs/picture.png"))
				: body == null ? new byte[0] : new Gson().toJson(Map.of("status", "0", "result", body)).getBytes("UTF-8");
		exchange.sendResponseHeaders(bytes.length == 0 ? HttpURLConnection.HTTP_NOT_FOUND : HttpURLConnection.HTTP_OK,
				bytes.length == 0 ? -1 : bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}
}
