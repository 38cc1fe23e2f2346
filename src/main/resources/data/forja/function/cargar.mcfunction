scoreboard objectives add forja_t dummy
