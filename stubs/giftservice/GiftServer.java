// Stand-in for the gift apps web service, which can't be had here: it answers the app's POST with
// the apps listed in apps.txt of its folder (name, package and icon file, tab-separated) and
// serves their icon files. Start: java stubs/giftservice/GiftServer.java PORT [FOLDER]
package giftservice;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class GiftServer {

	public static HttpServer start(int port, File dir) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			exchange.getRequestBody().readAllBytes();
			String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
			File icon = new File(dir, new File(exchange.getRequestURI().getPath()).getName());
			byte[] body = "POST".equals(exchange.getRequestMethod()) ? appList(dir, base).getBytes(StandardCharsets.UTF_8)
					: icon.isFile() ? Files.readAllBytes(icon.toPath()) : null;
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null) {
				exchange.getResponseBody().write(body);
			}
			exchange.close();
		});
		server.start();
		return server;
	}

	static String appList(File dir, String base) throws IOException {
		StringBuilder apps = new StringBuilder();
		for (String line : Files.readAllLines(new File(dir, "apps.txt").toPath())) {
			String[] app = line.split("\t");
			if (app.length == 3) {
				apps.append(apps.length() == 0 ? "" : ",").append(String.format(
						"{\"app_name\":\"%s\",\"package_name\":\"%s\",\"icon_url\":\"%s%s\"}", app[0], app[1], base, app[2]));
			}
		}
		return apps.length() == 0 ? "{\"success\":0}" : "{\"success\":1,\"app_list\":[" + apps + "]}";
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), new File(args.length > 1 ? args[1] : "stubs/giftservice"));
	}
}
