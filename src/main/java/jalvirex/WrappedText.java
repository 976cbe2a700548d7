/*
 * Holds a text, an integer type and a flag; the type selects toString's format.
 */
package jalvirex;

public final class WrappedText {

	public final int type;
	public final String text;
	public final boolean flagged;

	public WrappedText(String text, int type, boolean flagged) {
		this.type = type;
		this.text = text;
		this.flagged = flagged;
	}

	@Override
	public String toString() {
		// Type 0 gives the text in braces followed by the flag, for example "{abc}true"; other
		// types use Object's default.
		switch (this.type) {
			case 0: {
				StringBuilder builder = new StringBuilder();
				builder.append("{");
				builder.append(this.text);
				builder.append("}");
				builder.append(this.flagged);
				return builder.toString();
			}
			default:
				return super.toString();
		}
	}

	/**
	 * Fixes the type at 2, so toString takes the default branch.
	 */
	public WrappedText(String text, boolean flagged) {
		this.type = 2;
		this.flagged = flagged;
		this.text = text;
	}

}
