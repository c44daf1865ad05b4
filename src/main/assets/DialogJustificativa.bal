vEditJustific EditText 5 5 340 190
