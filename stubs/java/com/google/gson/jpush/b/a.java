// Stand-in for the JSON library inside the push SDK (own code, for what its two classes in src/main/java use):
// the JSON reader. It reads a JSON text token by token; names and strings may also be single-quoted
// or unquoted. Its peek state `i` uses the codes that b.b turns from names into values.
package com.google.gson.jpush.b;

import com.google.gson.jpush.internal.u;

import java.util.Arrays;

public class a {

    static {
        u.INSTANCE = new b();
    }

    // peek states (field i)
    private static final int NONE = 0, BEGIN_OBJECT = 1, END_OBJECT = 2, BEGIN_ARRAY = 3, END_ARRAY = 4,
            TRUE = 5, FALSE = 6, NULL = 7, SINGLE_QUOTED = 8, DOUBLE_QUOTED = 9, UNQUOTED = 10, NUMBER = 11,
            SINGLE_QUOTED_NAME = 12, DOUBLE_QUOTED_NAME = 13, UNQUOTED_NAME = 14, END = 15;
    private static final c[] TOKENS = {null, c.BEGIN_OBJECT, c.END_OBJECT, c.BEGIN_ARRAY, c.END_ARRAY,
            c.BOOLEAN, c.BOOLEAN, c.NULL, c.STRING, c.STRING, c.STRING, c.NUMBER, c.NAME, c.NAME, c.NAME,
            c.END_DOCUMENT};

    // scopes on the stack
    private static final int EMPTY_ARRAY = 1, NONEMPTY_ARRAY = 2, EMPTY_OBJECT = 3, DANGLING_NAME = 4,
            NONEMPTY_OBJECT = 5, EMPTY_DOCUMENT = 6, NONEMPTY_DOCUMENT = 7;

    private static final String DELIMITERS = "{}[]:,\"' \t\r\n";
    private static final String NUMBER_PATTERN = "-?(0|[1-9][0-9]*)(\\.[0-9]+)?([eE][-+]?[0-9]+)?";

    private final String in;
    private int pos;
    private int line = 1;
    private int lineStart;
    /** The peeked token, NONE until peeked. */
    int i = NONE;
    private int[] stack = new int[32];
    private String[] names = new String[32];
    private int[] indices = new int[32];
    private int size = 1;

    /**
     * Takes the whole JSON text as a String, unlike Gson's JsonReader, which reads from a
     * java.io.Reader.
     */
    public a(String json) {
        in = json;
        stack[0] = EMPTY_DOCUMENT;
    }

    static int access$5500(a reader) {
        return reader.doPeek();
    }

    static int access$5600(a reader) {
        return reader.line;
    }

    /** The token that the reader is at. */
    public c f() {
        return TOKENS[peeked()];
    }

    /** The column of the reader's position. */
    public int u() {
        return pos - lineStart + 1;
    }

    /** The path to the reader's position, such as $.a.b[2]. */
    public String q() {
        StringBuilder path = new StringBuilder("$");
        for (int n = 1; n < size; n++) {
            if (stack[n] <= NONEMPTY_ARRAY) {
                path.append('[').append(indices[n]).append(']');
            } else if (names[n] != null) {
                path.append('.').append(names[n]);
            }
        }
        return path.toString();
    }

    public void beginObject() {
        expect(BEGIN_OBJECT, "BEGIN_OBJECT");
        push(EMPTY_OBJECT);
    }

    public void endObject() {
        expect(END_OBJECT, "END_OBJECT");
        size--;
        indices[size - 1]++;
    }

    public boolean hasNext() {
        int p = peeked();
        return p != END_OBJECT && p != END_ARRAY && p != END;
    }

    public String nextName() {
        int p = peeked();
        if (p < SINGLE_QUOTED_NAME || p > UNQUOTED_NAME) {
            throw unexpected("a name");
        }
        i = NONE;
        return names[size - 1] = text(p);
    }

    /** A string, or a number's or unquoted word's text. */
    public String nextString() {
        int p = peeked();
        if (p < SINGLE_QUOTED || p > NUMBER) {
            throw unexpected("a string");
        }
        i = NONE;
        indices[size - 1]++;
        return text(p);
    }

    public boolean nextBoolean() {
        int p = peeked();
        if (p != TRUE && p != FALSE) {
            throw unexpected("a boolean");
        }
        i = NONE;
        indices[size - 1]++;
        return p == TRUE;
    }

    public void nextNull() {
        expect(NULL, "null");
        indices[size - 1]++;
    }

    /** Skips the next value, with all that it holds. */
    public void skipValue() {
        int depth = 0;
        do {
            int p = peeked();
            if (p == BEGIN_OBJECT || p == BEGIN_ARRAY) {
                push(p == BEGIN_OBJECT ? EMPTY_OBJECT : EMPTY_ARRAY);
                depth++;
            } else if (p == END_OBJECT || p == END_ARRAY) {
                size--;
                depth--;
            } else if (p >= SINGLE_QUOTED && p <= UNQUOTED_NAME) {
                text(p);
            }
            i = NONE;
        } while (depth > 0);
        indices[size - 1]++;
    }

    private int peeked() {
        return i != NONE ? i : doPeek();
    }

    private void expect(int state, String what) {
        if (peeked() != state) {
            throw unexpected(what);
        }
        i = NONE;
    }

    private void push(int scope) {
        if (size == stack.length) {
            stack = Arrays.copyOf(stack, size * 2);
            names = Arrays.copyOf(names, size * 2);
            indices = Arrays.copyOf(indices, size * 2);
        }
        stack[size] = scope;
        names[size] = null;
        indices[size] = 0;
        size++;
    }

    /** Reads the token after the last one and keeps its kind in i; strings and words are left to read. */
    private int doPeek() {
        int scope = stack[size - 1];
        int c;
        switch (scope) {
            case EMPTY_ARRAY:
                stack[size - 1] = NONEMPTY_ARRAY;
                break;
            case NONEMPTY_ARRAY:
                c = next(true);
                if (c == ']') {
                    return i = END_ARRAY;
                }
                // Only ',' separates entries, whereas Gson's lenient reader also accepts ';'.
                if (c != ',') {
                    throw syntax("Unterminated array");
                }
                break;
            case EMPTY_OBJECT:
            case NONEMPTY_OBJECT:
                stack[size - 1] = DANGLING_NAME;
                c = next(true);
                if (c == '}') {
                    return i = END_OBJECT;
                }
                if (scope == NONEMPTY_OBJECT) {
                    if (c != ',') {
                        throw syntax("Unterminated object");
                    }
                    c = next(true);
                }
                // Single-quoted and unquoted names and values are always accepted here, while
                // Gson's reader accepts them only when set lenient and otherwise throws a syntax
                // error.
                if (c == '"') {
                    return i = DOUBLE_QUOTED_NAME;
                }
                if (c == '\'') {
                    return i = SINGLE_QUOTED_NAME;
                }
                if (DELIMITERS.indexOf(c) >= 0) {
                    throw syntax("Expected a name");
                }
                pos--;
                return i = UNQUOTED_NAME;
            case DANGLING_NAME:
                stack[size - 1] = NONEMPTY_OBJECT;
                // Only ':' separates a name from its value, whereas Gson's lenient reader also
                // accepts '=' and '=>'.
                if (next(true) != ':') {
                    throw syntax("Expected ':'");
                }
                break;
            case EMPTY_DOCUMENT:
                stack[size - 1] = NONEMPTY_DOCUMENT;
                break;
            default:
                if (next(false) == -1) {
                    return i = END;
                }
                throw syntax("Expected the end of the document");
        }
        c = next(true);
        if (c == '{') {
            return i = BEGIN_OBJECT;
        }
        if (c == '[') {
            return i = BEGIN_ARRAY;
        }
        if (c == ']' && scope == EMPTY_ARRAY) {
            return i = END_ARRAY;
        }
        if (c == '"') {
            return i = DOUBLE_QUOTED;
        }
        if (c == '\'') {
            return i = SINGLE_QUOTED;
        }
        pos--;
        String word = in.substring(pos, wordEnd());
        if (word.isEmpty()) {
            throw syntax("Expected a value");
        }
        if (word.equals("true") || word.equals("false") || word.equals("null")) {
            pos += word.length();
            return i = word.equals("true") ? TRUE : word.equals("false") ? FALSE : NULL;
        }
        return i = word.matches(NUMBER_PATTERN) ? NUMBER : UNQUOTED;
    }

    /** The next character that is not white space, or -1 at the end when it may end there. */
    private int next(boolean required) {
        while (pos < in.length()) {
            char ch = in.charAt(pos++);
            if (ch == '\n') {
                line++;
                lineStart = pos;
            } else if (ch != ' ' && ch != '\t' && ch != '\r') {
                return ch;
            }
        }
        if (required) {
            throw syntax("End of input");
        }
        return -1;
    }

    private int wordEnd() {
        int end = pos;
        while (end < in.length() && DELIMITERS.indexOf(in.charAt(end)) < 0) {
            end++;
        }
        return end;
    }

    /** Reads the text of the peeked string, word or name. */
    private String text(int state) {
        if (state == UNQUOTED || state == NUMBER || state == UNQUOTED_NAME) {
            int end = wordEnd();
            String word = in.substring(pos, end);
            pos = end;
            return word;
        }
        char quote = state == SINGLE_QUOTED || state == SINGLE_QUOTED_NAME ? '\'' : '"';
        StringBuilder text = new StringBuilder();
        for (char ch = read(); ch != quote; ch = read()) {
            if (ch == '\\') {
                ch = read();
                if (ch == 'u') {
                    ch = (char) Integer.parseInt("" + read() + read() + read() + read(), 16);
                } else if ("bfnrt".indexOf(ch) >= 0) {
                    ch = "\b\f\n\r\t".charAt("bfnrt".indexOf(ch));
                }
            } else if (ch == '\n') {
                line++;
                lineStart = pos;
            }
            text.append(ch);
        }
        return text.toString();
    }

    private char read() {
        if (pos == in.length()) {
            throw syntax("Unterminated string");
        }
        return in.charAt(pos++);
    }

    private IllegalStateException unexpected(String what) {
        return new IllegalStateException("Expected " + what + " but was " + f() + where());
    }

    private IllegalStateException syntax(String message) {
        return new IllegalStateException(message + where());
    }

    private String where() {
        return " at line " + line + " column " + u() + " path " + q();
    }
}
