/*
 * Publishes a stub discovery service on a local port, then checks that OnsResolveClient queries
 * reach the address passed to its constructor, and that a client built with an empty address
 * starts on the localhost:8080 tracking endpoint.
 */
package ons.client;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import javax.xml.ws.Endpoint;
import org.apache.cxf.message.Message;
import org.junit.Test;
import stubs.DiscoveryServiceStub;

public class OnsResolveClientTest {
	@Test
	public void queriesAnswerFromTheServiceTheClientPointsAt() throws Exception {
		String address = "http://localhost:18089/tracking";
		Endpoint server = Endpoint.publish(address, new DiscoveryServiceStub("stubs/registry.txt"));
		try {
			OnsResolveClient ons = new OnsResolveClient(address);
			assertEquals(asList("shipped from A", "received at B"), ons.QueryDsByTag("urn:epc:id:sgtin:1.2.3"));
			assertEquals(asList("http://epcis-a.example/query", "http://epcis-b.example/query"), ons.QueryEpcisByTag("urn:epc:id:sgtin:1.2.3"));
			OnsResolveClient local = new OnsResolveClient("");
			assertEquals("http://localhost:8080/epcis_ds/tracking", local.getClient().getEndpoint().getEndpointInfo().getAddress());
			// A CXF request-context endpoint address overrides the client's configured address for
			// later calls, so this query reaches the stub.
			local.getClient().getRequestContext().put(Message.ENDPOINT_ADDRESS, address);
			assertEquals(asList("packed at A"), local.QueryDsByTag("urn:epc:id:sgtin:1.2.4"));
		} finally {
			// Stopping in finally frees the port even when an assertion fails.
			server.stop();
		}
	}
}
