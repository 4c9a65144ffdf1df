/*
 * Stand-in for the bank's telegram server (which can't be had): one MNBRequest as the app posts it.
 */
package standin.bank;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** The telegram code, the reqHeader fields and the body of one co:MNBRequest. */
public final class Request {
	public final String code;
	public final Element header;
	public final Element body;
	public final String cookie;

	Request(String code, Element header, Element body, String cookie) {
		this.code = code;
		this.header = header;
		this.body = body;
		this.cookie = cookie;
	}

	/** Text of the first reqHeader field of that local name, or "". */
	public String header(String name) {
		return text(header, name);
	}

	/** Text of the first body element of that local name at any depth, or "". */
	public String field(String name) {
		return text(body, name);
	}

	/** Every body element of that local name, in document order. */
	public List<Element> all(String name) {
		return elements(body, name);
	}

	public static String text(Element parent, String name) {
		List<Element> found = elements(parent, name);
		return found.isEmpty() ? "" : found.get(0).getTextContent().trim();
	}

	public static List<Element> elements(Element parent, String name) {
		List<Element> out = new ArrayList<Element>();
		if (parent == null) {
			return out;
		}
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				Element e = (Element) n;
				if (name.equals(e.getLocalName())) {
					out.add(e);
				}
				out.addAll(elements(e, name));
			}
		}
		return out;
	}
}
