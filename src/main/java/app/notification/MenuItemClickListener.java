package app.notification;

/** Receiver of an action menu view's item clicks (the role a toolbar plays for its menu view). */
public interface MenuItemClickListener {
}
