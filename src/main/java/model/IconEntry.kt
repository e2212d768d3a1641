package model

/** The player icon model under this spelling is iconmodel.IconEntry. */
typealias IconEntry = iconmodel.IconEntry
