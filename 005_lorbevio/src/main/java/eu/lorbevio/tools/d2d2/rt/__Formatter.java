package eu.lorbevio.tools.d2d2.rt;

import eu.lorbevio.tools.format.Format;

/**
 * Formats the objects of the parsing runtime for traces: a result as the XML it becomes, a
 * state with the rule it is in.
 */
class __Formatter {

    /** 0: the result's text only; otherwise also the positions of the elements. */
    Integer mode = 0;

    /**
     * The first test that matches wins, so a class that passes more than one is formatted by the
     * earliest branch.
     */
    Format toFormat(Object o) {
        if (o instanceof ResultingChars) {
            return Format.literal(((ResultingChars) o).get_chars().toString());
        }
        if (o instanceof PermutationGroup) {
            java.util.List<Format> parts = new java.util.ArrayList<Format>();
            // Members are written one after another, in the order of values(), with no tag of
            // their own.
            for (PermutationSubexpression s : ((PermutationGroup) o).get_subs().values()) {
                parts.add(toFormat(s));
            }
            return Format.append(parts.toArray(new Format[0]));
        }
        if (o instanceof ResultContainer) {
            ResultContainer c = (ResultContainer) o;
            java.util.List<Format> parts = new java.util.ArrayList<Format>();
            for (Udom u : c.get_sequ()) {
                parts.add(toFormat(u));
            }
            Format content = Format.append(parts.toArray(new Format[0]));
            // Only a ResultingStructure is wrapped in its tag; other containers give their content
            // bare.
            if (!(o instanceof ResultingStructure)) {
                return content;
            }
            String tag = ((ResultingStructure) o).get_tag().get_name();
            // A null or 0 mode adds nothing. Any other value gives, for tag p, "<p> <!-- location
            // -->" followed by the content and "</p>".
            String at = mode != null && mode != 0 ? " <!-- " + c.get_location() + " -->" : "";
            return Format.append(Format.literal("<" + tag + ">" + at), content, Format.literal("</" + tag + ">"));
        }
        if (o instanceof State) {
            State s = (State) o;
            return Format.text(o.getClass().getSimpleName() + " " + eu.lorbevio.tools.d2d2.model.D2d.show(s.get_rule()));
        }
        // For null this gives the text "null".
        return Format.text(String.valueOf(o));
    }
}
