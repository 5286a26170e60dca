// A stand-in for the discovery service: serves ResolveEpcis from a registry file of "tag EPCIS-address data" lines.
package stubs;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.*;
import javax.jws.WebService;
import javax.xml.ws.Endpoint;
import ons.client.ResolveEpcis;

@WebService(endpointInterface = "ons.client.ResolveEpcis")
public class DiscoveryServiceStub implements ResolveEpcis {
	private final List<String[]> lines = new ArrayList<>();

	public DiscoveryServiceStub(String registry) throws Exception {
		for (String line : Files.readAllLines(Paths.get(registry)))
			if (!line.isEmpty()) lines.add(line.split(" ", 3));
	}

	public List<String> getTagData(String tag) {
		return column(tag, 2);
	}

	public List<String> getEpcis(String tag) {
		return new ArrayList<>(new LinkedHashSet<>(column(tag, 1)));
	}

	private List<String> column(String tag, int index) {
		List<String> found = new ArrayList<>();
		for (String[] line : lines)
			if (line[0].equals(tag)) found.add(line[index]);
		return found;
	}

	public static void main(String[] args) throws Exception {
		Endpoint.publish(args.length > 1 ? args[1] : "http://localhost:8080/epcis_ds/tracking", new DiscoveryServiceStub(args[0]));
	}
}
