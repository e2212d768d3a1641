package holders

/** The icon bar holder under this spelling is icons.IconViewHolder. */
typealias IconViewHolder = icons.IconViewHolder
