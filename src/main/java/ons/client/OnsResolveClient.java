/*
 * Wraps a SOAP client for the tracking service: the constructor picks the endpoint and then builds
 * a CXF JAX-WS proxy for ResolveEpcis at that address. Both query methods pass the tag straight to
 * the proxy and return its list of strings.
 */
package ons.client;

import java.util.List;

import org.apache.cxf.endpoint.Client;
import org.apache.cxf.frontend.ClientProxy;
import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;
import org.apache.log4j.Logger;

public class OnsResolveClient {
	
	private static final Logger logger = Logger.getLogger(OnsResolveClient.class);
	
	private ResolveEpcis trackingClient;

	private String triEndpoint;
	
	private static final String DEFAULT_triEndpoint="http://localhost:8080/epcis_ds/tracking";
	
	private Client client;
	
	public Client getClient() {
		return client;
	}

	public void setClient(Client client) {
		this.client = client;
	}
	
	public String getTriEndpoint() {
		return triEndpoint;
	}

	public void setTriEndpoint(String triEndpoint) {
		this.triEndpoint = triEndpoint;
	}

	/**
	 * A null or empty endpoint falls back to the localhost default. The proxy keeps the address it
	 * was built with, so a later setTriEndpoint changes only the stored string.
	 */
	public OnsResolveClient(String triEndpoint){
		if(triEndpoint==null||"".equals(triEndpoint)){
			this.triEndpoint = DEFAULT_triEndpoint;
			logger.info("the specified tracking url is null or empty, use the default one "+ "("+DEFAULT_triEndpoint+")."); 
		}else this.triEndpoint = triEndpoint;
		
		initializeWS();
	}
	
	private void initializeWS(){
		JaxWsProxyFactoryBean clientFactory = new JaxWsProxyFactoryBean();
		clientFactory.setServiceClass(ResolveEpcis.class);
		clientFactory.setAddress(triEndpoint);
		logger.info("Creating factory with endpoint: " + triEndpoint);
		this.trackingClient = (ResolveEpcis) clientFactory.create();
		// Keeps the CXF Client that sits behind the proxy so getClient can hand it out.
		this.client = ClientProxy.getClient(trackingClient);
		logger.info("invoke event webservice...");
	}
	
	public List<String> QueryDsByTag(String epcId){
		return this.trackingClient.getTagData(epcId);
	}
	
	public List<String> QueryEpcisByTag(String epcid){
		return this.trackingClient.getEpcis(epcid);
		}
}
