/*
 * Stand-in for the ride service's backend: reads the GraphQL documents the app sends (one
 * operation, fragment definitions, field arguments with $variables or literals) and projects
 * plain Map/List answers onto their selection sets. Not a general GraphQL engine: no aliases,
 * directives or interfaces.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Parses a GraphQL request into its one operation and its named fragments, then shapes plain Map
 * and List data to fit that request. The constructor tokenizes the whole text first, then walks
 * the tokens with a shared cursor to build Selection trees. collectFields and project need a
 * parsed instance because they read its fragments. project calls collectFields on each object to
 * expand fragments that match the given type and to merge repeated fields, then recurses into
 * lists and sub-objects, taking each child's type from fieldTypes. argumentValues separately puts
 * the request's variables into a field's literal arguments.
 */
final class GraphQLDocument {

    /** A field, a fragment spread (spread == true) or an inline fragment (name == null). */
    static final class Selection {
        final String name;
        final boolean spread;
        final String typeCondition;
        final Map<String, Object> arguments;
        final List<Selection> selections;

        Selection(String name, boolean spread, String typeCondition, Map<String, Object> arguments,
                  List<Selection> selections) {
            this.name = name;
            this.spread = spread;
            this.typeCondition = typeCondition;
            this.arguments = arguments;
            this.selections = selections;
        }
    }

    /** A $variable used as an argument value. */
    static final class VariableRef {
        final String name;

        VariableRef(String name) {
            this.name = name;
        }
    }

    static final class Fragment {
        final String typeCondition;
        final List<Selection> selections;

        Fragment(String typeCondition, List<Selection> selections) {
            this.typeCondition = typeCondition;
            this.selections = selections;
        }
    }

    /** "query" or "mutation". */
    final String operationType;
    final List<Selection> selections;
    final Map<String, Fragment> fragments = new LinkedHashMap<>();

    private final List<String> mTokens;
    private int mPos;

    private GraphQLDocument(String text) {
        mTokens = tokenize(text);
        String type = null;
        List<Selection> operation = null;
        while (mPos < mTokens.size()) {
            String token = next();
            if (token.equals("fragment")) {
                String name = next();
                expect("on");
                String typeCondition = next();
                fragments.put(name, new Fragment(typeCondition, selectionSet()));
            } else if (operation != null) {
                throw new IllegalArgumentException("Only one operation per document is supported");
            } else if (token.equals("{")) {
                mPos--;
                type = "query";
                operation = selectionSet();
            } else if (token.equals("query") || token.equals("mutation")) {
                type = token;
                if (!peek().equals("(") && !peek().equals("{")) {
                    next(); // operation name
                }
                if (peek().equals("(")) {
                    // Variable definitions, including any default values, are skipped, so an
                    // absent variable resolves to null where a GraphQL server would use its
                    // declared default.
                    skipVariableDefinitions();
                }
                operation = selectionSet();
            } else {
                throw new IllegalArgumentException("Unexpected \"" + token + "\"");
            }
        }
        if (operation == null) {
            throw new IllegalArgumentException("The document has no operation");
        }
        operationType = type;
        selections = operation;
    }

    /** Throws IllegalArgumentException with a readable message for a document it cannot read. */
    static GraphQLDocument parse(String text) {
        return new GraphQLDocument(text);
    }

    /**
     * The fields selected on an object of the given type: fragment spreads and inline fragments
     * whose type condition matches are expanded, and a field selected more than once is merged
     * into one with all its sub-selections.
     */
    Map<String, Selection> collectFields(List<Selection> selectionList, String type) {
        Map<String, Selection> fields = new LinkedHashMap<>();
        collectInto(fields, selectionList, type);
        return fields;
    }

    private void collectInto(Map<String, Selection> fields, List<Selection> selectionList, String type) {
        for (Selection selection : selectionList) {
            if (selection.spread) {
                Fragment fragment = fragments.get(selection.name);
                // A GraphQL server rejects a spread of an undefined fragment when it validates the
                // document; here the error comes only when collectFields reaches the spread.
                if (fragment == null) {
                    throw new IllegalArgumentException("Unknown fragment \"" + selection.name + "\"");
                }
                if (fragment.typeCondition.equals(type)) {
                    collectInto(fields, fragment.selections, type);
                }
            } else if (selection.name == null) {
                if (selection.typeCondition == null || selection.typeCondition.equals(type)) {
                    collectInto(fields, selection.selections, type);
                }
            } else {
                Selection known = fields.get(selection.name);
                if (known == null || known.selections == null) {
                    fields.put(selection.name, selection);
                } else if (selection.selections != null) {
                    List<Selection> merged = new ArrayList<>(known.selections);
                    merged.addAll(selection.selections);
                    fields.put(selection.name, new Selection(known.name, false, null, known.arguments, merged));
                }
            }
        }
    }

    /**
     * Copies only the selected fields of value (a Map, a List of them, or a scalar), adding
     * __typename. fieldTypes maps "Type.field" to the type of an object-valued field.
     */
    Object project(Object value, String type, List<Selection> selectionList, Map<String, String> fieldTypes) {
        if (value == null || selectionList == null) {
            return value;
        }
        if (value instanceof List) {
            List<Object> items = new ArrayList<>();
            for (Object item : (List<?>) value) {
                items.add(project(item, type, selectionList, fieldTypes));
            }
            return items;
        }
        Map<?, ?> object = (Map<?, ?>) value;
        Map<String, Object> answer = new LinkedHashMap<>();
        for (Selection field : collectFields(selectionList, type).values()) {
            if (field.name.equals("__typename")) {
                answer.put("__typename", type);
                continue;
            }
            String fieldType = null;
            if (field.selections != null) {
                fieldType = fieldTypes.get(type + "." + field.name);
                if (fieldType == null) {
                    throw new IllegalArgumentException("Cannot query field \"" + field.name
                            + "\" on type \"" + type + "\"");
                }
            }
            // A field without a sub-selection is copied whole even when its value is an object,
            // where a GraphQL server rejects such a query.
            answer.put(field.name, project(object.get(field.name), fieldType, field.selections, fieldTypes));
        }
        return answer;
    }

    /** The field's arguments with $variables replaced by their values (absent ones give null). */
    static Map<String, Object> argumentValues(Selection field, Map<String, Object> variables) {
        Map<String, Object> values = new LinkedHashMap<>();
        for (Map.Entry<String, Object> argument : field.arguments.entrySet()) {
            values.put(argument.getKey(), resolve(argument.getValue(), variables));
        }
        return values;
    }

    private static Object resolve(Object raw, Map<String, Object> variables) {
        if (raw instanceof VariableRef) {
            return variables == null ? null : variables.get(((VariableRef) raw).name);
        }
        if (raw instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) raw) {
                list.add(resolve(item, variables));
            }
            return list;
        }
        if (raw instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) raw).entrySet()) {
                map.put((String) entry.getKey(), resolve(entry.getValue(), variables));
            }
            return map;
        }
        return raw;
    }

    // Reading

    private List<Selection> selectionSet() {
        expect("{");
        List<Selection> list = new ArrayList<>();
        while (!peek().equals("}")) {
            String token = next();
            if (token.equals("...")) {
                if (peek().equals("on")) {
                    next();
                    String typeCondition = next();
                    list.add(new Selection(null, false, typeCondition, null, selectionSet()));
                } else if (peek().equals("{")) {
                    list.add(new Selection(null, false, null, null, selectionSet()));
                } else {
                    list.add(new Selection(next(), true, null, null, null));
                }
            } else {
                checkName(token);
                Map<String, Object> arguments = new LinkedHashMap<>();
                if (peek().equals("(")) {
                    next();
                    while (!peek().equals(")")) {
                        String argument = next();
                        checkName(argument);
                        expect(":");
                        arguments.put(argument, value());
                    }
                    next();
                }
                List<Selection> children = peek().equals("{") ? selectionSet() : null;
                list.add(new Selection(token, false, null, arguments, children));
            }
        }
        next();
        return list;
    }

    private Object value() {
        String token = next();
        if (token.equals("$")) {
            return new VariableRef(next());
        }
        if (token.startsWith("\"")) {
            return token.substring(1);
        }
        if (token.equals("[")) {
            List<Object> list = new ArrayList<>();
            while (!peek().equals("]")) {
                list.add(value());
            }
            next();
            return list;
        }
        if (token.equals("{")) {
            Map<String, Object> map = new LinkedHashMap<>();
            while (!peek().equals("}")) {
                String key = next();
                expect(":");
                map.put(key, value());
            }
            next();
            return map;
        }
        char first = token.charAt(0);
        if (first == '-' || Character.isDigit(first)) {
            if (token.contains(".") || token.contains("e") || token.contains("E")) {
                return Double.parseDouble(token);
            }
            return Long.parseLong(token);
        }
        if (token.equals("true") || token.equals("false")) {
            return Boolean.valueOf(token);
        }
        if (token.equals("null")) {
            return null;
        }
        checkName(token);
        return token; // an enum value
    }

    private void skipVariableDefinitions() {
        int depth = 0;
        do {
            String token = next();
            if (token.equals("(")) {
                depth++;
            } else if (token.equals(")")) {
                depth--;
            }
        } while (depth > 0);
    }

    private String next() {
        if (mPos >= mTokens.size()) {
            throw new IllegalArgumentException("Unexpected end of document");
        }
        return mTokens.get(mPos++);
    }

    private String peek() {
        if (mPos >= mTokens.size()) {
            throw new IllegalArgumentException("Unexpected end of document");
        }
        return mTokens.get(mPos);
    }

    private void expect(String expected) {
        String token = next();
        if (!token.equals(expected)) {
            throw new IllegalArgumentException("Expected \"" + expected + "\" but found \"" + token + "\"");
        }
    }

    private static void checkName(String token) {
        char first = token.charAt(0);
        if (!(first == '_' || Character.isLetter(first))) {
            throw new IllegalArgumentException("Unexpected \"" + token + "\"");
        }
    }

    /**
     * Names, numbers and punctuators as they are; a string becomes '"' followed by its decoded
     * text. Commas and white space separate tokens.
     */
    private static List<String> tokenize(String text) {
        List<String> tokens = new ArrayList<>();
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (Character.isWhitespace(c) || c == ',' || c == '\uFEFF') {
                i++;
            } else if (text.startsWith("...", i)) {
                tokens.add("...");
                i += 3;
            } else if ("{}():!$[]=@".indexOf(c) >= 0) {
                tokens.add(String.valueOf(c));
                i++;
            } else if (c == '"') {
                StringBuilder decoded = new StringBuilder("\"");
                i++;
                while (i < text.length() && text.charAt(i) != '"') {
                    char s = text.charAt(i++);
                    if (s == '\\' && i < text.length()) {
                        char e = text.charAt(i++);
                        switch (e) {
                            case 'n': decoded.append('\n'); break;
                            case 't': decoded.append('\t'); break;
                            case 'r': decoded.append('\r'); break;
                            case 'b': decoded.append('\b'); break;
                            case 'f': decoded.append('\f'); break;
                            case 'u':
                                decoded.append((char) Integer.parseInt(text.substring(i, i + 4), 16));
                                i += 4;
                                break;
                            // Any other escaped character is kept as it is, where GraphQL permits
                            // only the escapes for quote, backslash, slash, b, f, n, r, t and u.
                            default: decoded.append(e);
                        }
                    } else {
                        decoded.append(s);
                    }
                }
                if (i >= text.length()) {
                    throw new IllegalArgumentException("Unterminated string");
                }
                i++;
                tokens.add(decoded.toString());
            } else if (c == '_' || c == '-' || Character.isLetterOrDigit(c)) {
                int start = i;
                i++;
                while (i < text.length()) {
                    char d = text.charAt(i);
                    boolean numberPart = (d == '.' || d == '+' || d == '-')
                            && (c == '-' || Character.isDigit(c));
                    if (d == '_' || Character.isLetterOrDigit(d) || numberPart) {
                        i++;
                    } else {
                        break;
                    }
                }
                tokens.add(text.substring(start, i));
            } else {
                // GraphQL allows # comments, but they are not skipped here: a # ends up in this
                // error.
                throw new IllegalArgumentException("Unexpected character '" + c + "'");
            }
        }
        return tokens;
    }
}
