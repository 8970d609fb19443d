package app.callerid;

// Placement modes of the call action view
public final class PlacementMode {

    /**
     * Stored in CallActionView.mode. Any value other than MODE_FIXED gets list-row params.
     */
    public static final int MODE_FIXED = 1;
    public static final int MODE_FLOATING = 2;
    private static final int[] VALUES = new int[]{MODE_FIXED, MODE_FLOATING};

    protected PlacementMode() {
    }
}
