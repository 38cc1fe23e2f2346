scoreboard players set #dif forja_t 4
