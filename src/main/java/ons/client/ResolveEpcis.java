/*
 * CXF builds a proxy from this interface; both operations send a "tag" parameter.
 */
package ons.client;

import java.util.List;

import javax.jws.WebParam;
import javax.jws.WebService;

@WebService public interface ResolveEpcis { 
	List<String> getTagData(@WebParam(name="tag") String tag);
	List<String> getEpcis(@WebParam(name="tag") String tag);
}
