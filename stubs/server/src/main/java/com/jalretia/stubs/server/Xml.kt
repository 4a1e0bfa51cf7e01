package com.jalretia.stubs.server

// Stand-in server's small XML tree: stanzas read from a StAX stream and written back as text.

import javax.xml.stream.XMLStreamConstants
import javax.xml.stream.XMLStreamReader

const val CLIENT_NS = "jabber:client"

class Element(val name: String, val ns: String, val attrs: MutableMap<String, String> = linkedMapOf()) {
  val children = mutableListOf<Any>()

  val elements get() = children.filterIsInstance<Element>()
  val text get() = children.filterIsInstance<String>().joinToString("")

  fun child(name: String, ns: String? = null) = elements.firstOrNull { it.name == name && (ns == null || it.ns == ns) }

  fun add(child: Element) = child.also { children.add(it) }

  fun add(name: String, ns: String = this.ns, vararg attrs: Pair<String, String?>, text: String? = null): Element =
    add(el(name, ns, *attrs)).also { if (text != null) it.children.add(text) }

  fun copy(): Element = Element(name, ns, LinkedHashMap(attrs)).also { copy ->
    children.forEach { copy.children.add(if (it is Element) it.copy() else it) }
  }

  fun toXml(parentNs: String = CLIENT_NS): String = buildString {
    append('<').append(name)
    if (ns != parentNs) append(" xmlns='").append(escape(ns)).append('\'')
    attrs.forEach { (k, v) -> append(' ').append(k).append("='").append(escape(v)).append('\'') }
    if (children.isEmpty()) append("/>") else {
      append('>')
      children.forEach { append(if (it is Element) it.toXml(ns) else escape(it as String)) }
      append("</").append(name).append('>')
    }
  }
}

fun el(name: String, ns: String = CLIENT_NS, vararg attrs: Pair<String, String?>) =
  Element(name, ns).also { e -> attrs.forEach { (k, v) -> if (v != null) e.attrs[k] = v } }

fun escape(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
  .replace("'", "&apos;").replace("\"", "&quot;")

/** Reads the element whose start tag the reader is on, up to its end tag. */
fun readElement(r: XMLStreamReader): Element {
  // This reader keeps only each element's local name and namespace, so element prefixes are lost,
  // and comments and processing instructions between children are skipped rather than kept as
  // nodes.
  val e = Element(r.localName, r.namespaceURI ?: "")
  for (i in 0 until r.attributeCount) {
    val prefix = r.getAttributePrefix(i)
    e.attrs[if (prefix.isNullOrEmpty()) r.getAttributeLocalName(i) else "$prefix:${r.getAttributeLocalName(i)}"] =
      r.getAttributeValue(i)
  }
  while (true) {
    when (r.next()) {
      XMLStreamConstants.START_ELEMENT -> e.children.add(readElement(r))
      XMLStreamConstants.CHARACTERS, XMLStreamConstants.CDATA, XMLStreamConstants.SPACE -> e.children.add(r.text)
      XMLStreamConstants.END_ELEMENT -> return e
    }
  }
}
