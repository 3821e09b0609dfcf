package eu.lorbevio.tools.d2d2.base;

import eu.lorbevio.tools.d2d2.rt.PermutationGroup;
import eu.lorbevio.tools.d2d2.rt.PermutationSubexpression;
import eu.lorbevio.tools.d2d2.rt.ResultContainer;
import eu.lorbevio.tools.d2d2.rt.ResultingChars;
import eu.lorbevio.tools.d2d2.rt.ResultingStructure;
import eu.lorbevio.tools.d2d2.rt.Udom;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.MessageReceiver;
import eu.lorbevio.tools.message.SimpleMessage;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedDocument;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;
import org.xml.sax.helpers.LocatorImpl;

/** The tasks of d2d2 that programs call. */
public final class Tasks {

    private Tasks() {
    }

    /**
     * Reads a text document against the definitions of its module (found through modreg) and
     * builds the typed document docClass of the model whose DTD is dtd, through its
     * {@code createDocument_ROOT(SAXEventStream)}. Errors of the text are sent to messages with
     * their places, and the result is then null. Errors that the typed model finds (content
     * or attributes) are thrown as the tdom runtime throws them.
     */
    public static <D extends TypedDocument<?, ?>> D text2tdom(File file, ModuleRegistry modreg, Class<D> docClass,
            TypedDTD dtd, MessageReceiver<SimpleMessage<XMLDocumentIdentifier>> messages,
            Text2Udom.ErrorStrategy strategy, int verbosity) throws Exception {
        // The whole file is read as UTF-8, and its path names the document in messages.
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        ResultingStructure root = new Text2Udom(modreg, messages, strategy, verbosity).parse(text, file.getPath());
        // The parse errors have already been reported to messages.
        if (root == null) {
            return null;
        }
        String rootTag = root.get_tag().get_name();
        // The expected root tag is the class name after its first '_': Doc_chapter expects
        // "chapter". With no '_' the index is -1 + 1 = 0, so the whole simple name is expected.
        String expected = docClass.getSimpleName().substring(docClass.getSimpleName().indexOf('_') + 1);
        if (!rootTag.equals(expected)) {
            messages.receive(SimpleMessage.error(root.get_location().mapDocumentId(n -> new XMLDocumentIdentifier(null, n)),
                "the document is a %s, expected is a %s", rootTag, expected));
            return null;
        }
        SAXEventStream events = udom2sax(root, new XMLDocumentIdentifier(null, file.getPath()));
        try {
            // The DTD class must have a public method createDocument_<roottag>(SAXEventStream);
            // otherwise getMethod throws NoSuchMethodException.
            return docClass.cast(dtd.getClass().getMethod("createDocument_" + rootTag, SAXEventStream.class)
                .invoke(dtd, events));
        } catch (InvocationTargetException e) {
            // An exception from inside the factory is rethrown as it is; a cause that is not an
            // Exception leaves the InvocationTargetException to be thrown.
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }

    /**
     * The result tree as SAX events, each with the place of its text: an element per
     * structure, its character data trimmed at the element's start and end; the members of a
     * permutation in the order of the definition.
     */
    public static SAXEventStream udom2sax(ResultingStructure root, XMLDocumentIdentifier docId) throws SAXException {
        SAXEventStream events = new SAXEventStream(docId);
        LocatorImpl locator = new LocatorImpl();
        // The one locator is moved before each event, so each event is sent with the place that is
        // current at that moment.
        locator.setSystemId(docId.getSystemId());
        events.setDocumentLocator(locator);
        events.startDocument();
        write(root, events, locator);
        events.endDocument();
        return events;
    }

    private static void write(ResultingStructure element, ContentHandler out, LocatorImpl locator) throws SAXException {
        Location<String> loc = element.get_location();
        locator.setLineNumber(loc.getBeginLine());
        // The start of an element is placed just after its name: '#' at column 5 with the name
        // "chapter" gives 5 + 1 + 7 = 13.
        locator.setColumnNumber(loc.getBeginColumn() + 1 + element.get_tag().get_name().length());
        String tag = element.get_tag().get_name();
        out.startElement("", tag, tag, new AttributesImpl());
        List<Udom> content = new ArrayList<Udom>();
        flatten(element, content);
        for (int i = 0; i < content.size(); i++) {
            Udom u = content.get(i);
            if (u instanceof ResultingStructure) {
                write((ResultingStructure) u, out, locator);
                continue;
            }
            ResultingChars chars = (ResultingChars) u;
            String s = chars.get_chars().toString();
            // Only the first and last members of the content are trimmed, and only on their outer
            // side; text between child elements keeps its white space.
            if (i == 0) {
                s = s.replaceAll("^\\s+", "");
            }
            if (i == content.size() - 1) {
                s = s.replaceAll("\\s+$", "");
            }
            // Text that trims to nothing sends no event.
            if (!s.isEmpty()) {
                Location<String> at = chars.get_chars().getLocation();
                // Character data is placed at its end.
                locator.setLineNumber(at.getEndLine());
                locator.setColumnNumber(at.getEndColumn());
                out.characters(s.toCharArray(), 0, s.length());
            }
        }
        locator.setLineNumber(loc.getEndLine());
        locator.setColumnNumber(loc.getEndColumn());
        out.endElement("", tag, tag);
    }

    /** The children of a container, with the members of its permutation groups put in. */
    private static void flatten(ResultContainer container, List<Udom> into) {
        for (Udom u : container.get_sequ()) {
            if (u instanceof PermutationGroup) {
                // The members were stored under their index in the definition (see
                // Text2Udom.enter).
                for (PermutationSubexpression sub : ((PermutationGroup) u).get_subs().values()) {
                    flatten(sub, into);
                }
            } else {
                into.add(u);
            }
        }
    }
}
