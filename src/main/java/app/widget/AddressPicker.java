package app.widget;

import app.lib.user.widget.area.AreaSelectDialog;

/**
 * The address picker as its screens see it; AreaSelectCallback is the one of AreaSelectDialog.
 */
public interface AddressPicker extends AreaSelectDialog {
}
