/*
 * Builds a GS1 element string: "(01)", then the source's encodeNumeric(4, 4) output, then what
 * appendAt adds, padded by the source to length 48.
 */
package unnamed;

/**
 * Builds the "(01)" element string from the source.
 */
final class Gs1ElementEncoder extends AbstractGs1Encoder {

    Gs1ElementEncoder(final GtinSource source) {
        super(source);
    }

    @Override
    public String encode() throws EncodingException, ValidationException {
        final StringBuilder sb = new StringBuilder();

        sb.append("(01)");
        // Offset just past "(01)", which is 4, passed to appendAt as the start of the element
        // data.
        final int beginIndex = sb.length();

        sb.append(getSource().encodeNumeric(4, 4));

        appendAt(sb, 8, beginIndex);

        return getSource().padToLength(sb, 48);
    }

}
