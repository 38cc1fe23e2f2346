scoreboard players set #dif forja_t 3
